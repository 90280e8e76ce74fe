/*
 * Holds a list of staff entries, each carrying only a phone string. The list and each phone stay
 * null until set, and no method checks or formats the numbers.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 公司员工联系人
 */
public class ContactModel {
    private List<StaffsBean> staffs;

    public List<StaffsBean> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<StaffsBean> staffs) {
        this.staffs = staffs;
    }

    public static class StaffsBean {
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
