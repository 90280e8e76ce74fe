/*
 * Holds one exam attempt's answer record in a status, message and result envelope. The result
 * names the examinee and gives begin and end times, a score and a list of questions. Each question
 * pairs its offered options with the examinee's answers and the standard answers. All three lists
 * share one OptionsBean type, so they can be matched by optionKey. No comparison or scoring
 * happens in these classes.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 试卷答题详情（成绩与每题作答）
 */
public class ExamAnswerDetailModel {
    /**
     * Primitive int that reads 0 until set.
     */
    private int status;
    private String message;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String examinee;
        private long beginTime;
        private long endTime;
        /**
         * Stored as given and not summed from questions; isRight flags are not counted here.
         */
        private int examScore;
        /**
         * Null until set; the order is whatever was stored, and paperQuestionNo is not used to
         * sort it.
         */
        private List<QuestionsBean> questions;

        public String getExaminee() {
            return examinee;
        }

        public void setExaminee(String examinee) {
            this.examinee = examinee;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getExamScore() {
            return examScore;
        }

        public void setExamScore(int examScore) {
            this.examScore = examScore;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * One graded question; type, number, text, analysis, correctness flag and the three option
         * lists are all independent fields.
         */
        public static class QuestionsBean {
            /** single 单选，multiple 多选 */
            private String paperQuestionType;
            private int paperQuestionNo;
            private String paperQuestionName;
            private String analysis;
            /**
             * An int flag rather than a boolean; this class defines no values for it, so read it
             * against whatever the producer sends.
             */
            private int isRight;
            private List<OptionsBean> options;
            /**
             * Nothing here limits its size, so a single question can still carry more than one
             * entry.
             */
            private List<OptionsBean> myAnswers;
            /**
             * Comparing it with myAnswers needs field-by-field checks, because OptionsBean has no
             * equals override and equals on two instances tests identity.
             */
            private List<OptionsBean> standardAnswers;

            public String getPaperQuestionType() {
                return paperQuestionType;
            }

            public void setPaperQuestionType(String paperQuestionType) {
                this.paperQuestionType = paperQuestionType;
            }

            public int getPaperQuestionNo() {
                return paperQuestionNo;
            }

            public void setPaperQuestionNo(int paperQuestionNo) {
                this.paperQuestionNo = paperQuestionNo;
            }

            public String getPaperQuestionName() {
                return paperQuestionName;
            }

            public void setPaperQuestionName(String paperQuestionName) {
                this.paperQuestionName = paperQuestionName;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public List<OptionsBean> getMyAnswers() {
                return myAnswers;
            }

            public void setMyAnswers(List<OptionsBean> myAnswers) {
                this.myAnswers = myAnswers;
            }

            public List<OptionsBean> getStandardAnswers() {
                return standardAnswers;
            }

            public void setStandardAnswers(List<OptionsBean> standardAnswers) {
                this.standardAnswers = standardAnswers;
            }

            /**
             * Key and text of one option; the same type is reused for offered options, given
             * answers and standard answers.
             */
            public static class OptionsBean {
                private String optionKey;
                private String optionValue;

                public String getOptionKey() {
                    return optionKey;
                }

                public void setOptionKey(String optionKey) {
                    this.optionKey = optionKey;
                }

                public String getOptionValue() {
                    return optionValue;
                }

                public void setOptionValue(String optionValue) {
                    this.optionValue = optionValue;
                }
            }
        }
    }
}
