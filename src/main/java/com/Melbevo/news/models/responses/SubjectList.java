/*
 * Pairs a subject name with its result as two strings, both null until set. The class is
 * Serializable, so a pair can be written as a serialized object.
 */
package com.Melbevo.news.models.responses;

import java.io.Serializable;

public class SubjectList implements Serializable {
    String subject_name, subject_result;

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSubject_result() {
        return subject_result;
    }

    public void setSubject_result(String subject_result) {
        this.subject_result = subject_result;
    }
}
