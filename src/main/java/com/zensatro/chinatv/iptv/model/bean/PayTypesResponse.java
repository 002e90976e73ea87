/*
 * Serializable list of payment types. Each is a nested PayType with an int type, an int status and
 * its own list of PayWay entries, and each PayWay holds a logo string and a name. Both nested
 * classes are static, so they can be built without an outer instance.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class PayTypesResponse implements Serializable {
    private List<PayType> payTypes;

    public List<PayType> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(List<PayType> payTypes) {
        this.payTypes = payTypes;
    }

    public static class PayType implements Serializable {
        private int type;
        /**
         * status is a plain int passed through as received; nothing here filters types by it.
         */
        private int status;
        private List<PayWay> payWays;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<PayWay> getPayWays() {
            return payWays;
        }

        public void setPayWays(List<PayWay> payWays) {
            this.payWays = payWays;
        }

    }
    public static class PayWay implements Serializable {
        private String logo;
        private String payWayName;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPayWayName() {
            return payWayName;
        }

        public void setPayWayName(String payWayName) {
            this.payWayName = payWayName;
        }

    }
}
