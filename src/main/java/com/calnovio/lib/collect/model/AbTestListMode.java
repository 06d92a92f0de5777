package com.calnovio.lib.collect.model;

import java.util.List;

/**
 * Answer of the A/B test list request: the experiments the user takes part in.
 */
public class AbTestListMode extends BaseModel {
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseModel {
        private List<ExpsBean> exps;

        public List<ExpsBean> getExps() {
            return exps;
        }

        /** One experiment and the group the user is in. */
        public static class ExpsBean extends BaseModel {
            private String expKey;
            private String groupKey;

            public String getExpKey() {
                return expKey;
            }

            public String getGroupKey() {
                return groupKey;
            }
        }
    }
}
