/*
 * Declares an empty class with no fields or methods.
 */
package com.Melbevo.news.models.responses;

public class BrowseSection {
}
