/*
 * Holds one student's result record as text fields plus two lists of SubjectList entries, each
 * with a plain getter and setter. Implementing Serializable lets instances go through Java object
 * serialization. Serialising an instance also writes the two lists and every SubjectList inside
 * them.
 */
package com.Melbevo.news.models.responses;

import java.io.Serializable;
import java.util.List;

/**
 * Serialising an instance writes every non-transient field, including both lists. Each list and
 * each of its SubjectList elements must therefore be serializable, or writeObject throws
 * NotSerializableException.
 */
public class SanawyaResultData implements Serializable{

    /**
     * The fields have no access modifier, so classes in this package can read them directly
     * without the getters.
     */
    String seating_no;
    String arabic_name;
    String school_name;
    String dept_name;
    String branch_code_new_new;
    /**
     * total_degree, total_degreePrecetng and no_of_fail are Strings. Arithmetic needs parsing
     * first, and text order differs from numeric order: "9" sorts after "10".
     */
    String total_degree;
    String total_degreePrecetng;
    String no_of_fail;
    String student_case;
    /**
     * student_case and student_case_name are stored side by side. Nothing here keeps them
     * consistent.
     */
    String student_case_name;
    String std_type;
    /**
     * subject_list and other_subject_list share the element type SubjectList but are separate
     * lists. Either may be null or empty independently of the other.
     */
    List<SubjectList> subject_list;
    List<SubjectList> other_subject_list;
    /**
     * branch_name is stored apart from branch_code_new_new, and nothing here links a code to its
     * name.
     */
    String branch_name;

    public String getSeating_no() {
        return seating_no;
    }

    public void setSeating_no(String seating_no) {
        this.seating_no = seating_no;
    }

    public String getArabic_name() {
        return arabic_name;
    }

    public void setArabic_name(String arabic_name) {
        this.arabic_name = arabic_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getBranch_code_new_new() {
        return branch_code_new_new;
    }

    public void setBranch_code_new_new(String branch_code_new_new) {
        this.branch_code_new_new = branch_code_new_new;
    }

    public String getTotal_degree() {
        return total_degree;
    }

    public void setTotal_degree(String total_degree) {
        this.total_degree = total_degree;
    }

    public String getTotal_degreePrecetng() {
        return total_degreePrecetng;
    }

    public void setTotal_degreePrecetng(String total_degreePrecetng) {
        this.total_degreePrecetng = total_degreePrecetng;
    }

    public String getNo_of_fail() {
        return no_of_fail;
    }

    public void setNo_of_fail(String no_of_fail) {
        this.no_of_fail = no_of_fail;
    }

    public String getStudent_case() {
        return student_case;
    }

    public void setStudent_case(String student_case) {
        this.student_case = student_case;
    }

    public String getStudent_case_name() {
        return student_case_name;
    }

    public void setStudent_case_name(String student_case_name) {
        this.student_case_name = student_case_name;
    }

    public String getStd_type() {
        return std_type;
    }

    public void setStd_type(String std_type) {
        this.std_type = std_type;
    }

    public List<SubjectList> getSubject_list() {
        return subject_list;
    }

    public void setSubject_list(List<SubjectList> subject_list) {
        this.subject_list = subject_list;
    }

    public List<SubjectList> getOther_subject_list() {
        return other_subject_list;
    }

    public void setOther_subject_list(List<SubjectList> other_subject_list) {
        this.other_subject_list = other_subject_list;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }
}
