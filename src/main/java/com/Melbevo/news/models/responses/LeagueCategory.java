/*
 * Declares an empty type with no fields or methods; instances carry no data.
 */
package com.Melbevo.news.models.responses;

public class LeagueCategory {
}
