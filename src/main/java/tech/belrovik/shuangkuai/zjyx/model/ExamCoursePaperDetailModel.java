/*
 * Holds a test paper and its questions in a status, message and result envelope: name, allotted
 * time, total score, question count and a list of questions, each with its options. The question
 * count and the list length are separate fields and are not reconciled here.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 试卷详情与题目
 */
public class ExamCoursePaperDetailModel {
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
        private String paperName;
        /** 答题时长（分钟） */
        private int paperTime;
        /**
         * Total score as stored; not derived from questions, which carry no per-question score
         * here.
         */
        private int paperScore;
        /**
         * Kept apart from questions, so questionsNum 20 with a list of 18 entries stays that way;
         * no check ties them.
         */
        private int questionsNum;
        private List<QuestionsBean> questions;

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public int getPaperTime() {
            return paperTime;
        }

        public void setPaperTime(int paperTime) {
            this.paperTime = paperTime;
        }

        public int getPaperScore() {
            return paperScore;
        }

        public void setPaperScore(int paperScore) {
            this.paperScore = paperScore;
        }

        public int getQuestionsNum() {
            return questionsNum;
        }

        public void setQuestionsNum(int questionsNum) {
            this.questionsNum = questionsNum;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public static class QuestionsBean {
            /**
             * Int id of the question; the answer-detail question type has no id field, so
             * questions there are told apart only by number.
             */
            private int id;
            /** single 单选，multiple 多选 */
            private String questionType;
            private int questionNo;
            private String questionName;
            /**
             * Null until set; the getter returns the stored list itself.
             */
            private List<OptionsBean> options;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public int getQuestionNo() {
                return questionNo;
            }

            public void setQuestionNo(int questionNo) {
                this.questionNo = questionNo;
            }

            public String getQuestionName() {
                return questionName;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            /**
             * Same two fields as the OptionsBean in ExamAnswerDetailModel but a different class,
             * so instances are not interchangeable and must be copied field by field.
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
