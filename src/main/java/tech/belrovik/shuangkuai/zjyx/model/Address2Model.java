/*
 * Holds the city list answer. The top level has a status code and a message, and the cities are
 * nested in result.citys. Each city carries a numeric id, a code and a display name. There are
 * only getters and setters, so values are stored exactly as they are set.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 城市列表（/citys）
 */
public class Address2Model {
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

    /**
     * result is null unless set, so reading the cities needs a null check on getResult before
     * getCitys.
     */
    public static class ResultBean {
        private List<CitysBean> citys;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        public static class CitysBean {
            /**
             * id is an int and reads 0 when it was never set.
             */
            private int id;
            private String code;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
