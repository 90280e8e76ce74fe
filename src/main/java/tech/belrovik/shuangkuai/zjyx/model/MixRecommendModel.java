/*
 * Carries a message, an integer status and one nested result of payment figures: cash, credit and
 * custom amounts, a response time value, a total and one nested installment breakdown. Each level
 * is a plain holder whose accessors read or write a field directly, so no amount is computed from
 * the others and nothing checks that they agree. Callers reach the breakdown through getResult and
 * then getInstallmentInfo, and either call returns null before its setter runs.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class MixRecommendModel {

    private String message;
    private ResultBean result;
    private int status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * The money fields are doubles that start at zero, so an unset amount cannot be told apart
         * from a real zero.
         */
        private double cashPayMoney;
        private double huabeiCredit;
        private double canUsePayCredit;
        private double customMoney;
        /**
         * Null until set, so reading its fields without a null check throws a
         * NullPointerException.
         */
        private InstallmentInfoBean installmentInfo;
        /**
         * responseAt is a long here, while PayQrCode2Model keeps its responseAt as an int.
         */
        private long responseAt;
        private double totalPayMoney;

        public double getCashPayMoney() {
            return cashPayMoney;
        }

        public double getHuabeiCredit() {
            return huabeiCredit;
        }

        public double getCanUsePayCredit() {
            return canUsePayCredit;
        }

        public double getCustomMoney() {
            return customMoney;
        }

        public InstallmentInfoBean getInstallmentInfo() {
            return installmentInfo;
        }

        public long getResponseAt() {
            return responseAt;
        }

        public double getTotalPayMoney() {
            return totalPayMoney;
        }

        public void setCashPayMoney(double cashPayMoney) {
            this.cashPayMoney = cashPayMoney;
        }

        public void setHuabeiCredit(double huabeiCredit) {
            this.huabeiCredit = huabeiCredit;
        }

        public void setCanUsePayCredit(double canUsePayCredit) {
            this.canUsePayCredit = canUsePayCredit;
        }

        public void setCustomMoney(double customMoney) {
            this.customMoney = customMoney;
        }

        public void setInstallmentInfo(InstallmentInfoBean installmentInfo) {
            this.installmentInfo = installmentInfo;
        }

        public void setResponseAt(long responseAt) {
            this.responseAt = responseAt;
        }

        public void setTotalPayMoney(double totalPayMoney) {
            this.totalPayMoney = totalPayMoney;
        }

        public static class InstallmentInfoBean {

            private double eachFee;
            private double eachPrin;
            private double totalPrin;
            /**
             * Unlike the double feeRate in InstallmentInfosModel, this rate is an int, so it holds
             * whole numbers only.
             */
            private int feeRate;
            private int type;
            private double totalFee;
            /**
             * prinAndFee, totalFee and totalPrin are stored as given. Nothing here adds eachPrin
             * and eachFee or multiplies them by installmentNum.
             */
            private double prinAndFee;
            /**
             * Starts at zero until set, so code that divides a total by it must check for zero
             * first.
             */
            private int installmentNum;

            public double getEachFee() {
                return eachFee;
            }

            public double getEachPrin() {
                return eachPrin;
            }

            public double getTotalPrin() {
                return totalPrin;
            }

            public int getFeeRate() {
                return feeRate;
            }

            public int getType() {
                return type;
            }

            public double getTotalFee() {
                return totalFee;
            }

            public double getPrinAndFee() {
                return prinAndFee;
            }

            public int getInstallmentNum() {
                return installmentNum;
            }

            public void setEachFee(double eachFee) {
                this.eachFee = eachFee;
            }

            public void setEachPrin(double eachPrin) {
                this.eachPrin = eachPrin;
            }

            public void setTotalPrin(double totalPrin) {
                this.totalPrin = totalPrin;
            }

            public void setFeeRate(int feeRate) {
                this.feeRate = feeRate;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTotalFee(double totalFee) {
                this.totalFee = totalFee;
            }

            public void setPrinAndFee(double prinAndFee) {
                this.prinAndFee = prinAndFee;
            }

            public void setInstallmentNum(int installmentNum) {
                this.installmentNum = installmentNum;
            }
        }
    }
}
