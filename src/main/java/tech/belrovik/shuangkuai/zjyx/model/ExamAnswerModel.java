/*
 * Declares an empty class with no fields or methods, only the default constructor.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class ExamAnswerModel {
}
