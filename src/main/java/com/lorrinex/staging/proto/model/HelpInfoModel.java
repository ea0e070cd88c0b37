/*
 * List of help entries, each with a title, a message and an expand flag; only the flag has a
 * setter.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.observable.ObservableModel;
import com.lorrinex.staging.proto.ISerializable;

import java.util.List;

public class HelpInfoModel implements ISerializable {

    private List<HelpItem> helpList;

    public List<HelpItem> getHelpList() {
        return helpList;
    }

    public static class HelpItem extends ObservableModel implements ISerializable {
        private boolean expand;
        private String helpMsg;
        private String helpTitle;

        public String getHelpMsg() {
            return helpMsg;
        }

        public String getHelpTitle() {
            return helpTitle;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
            // notifyChange, inherited from ObservableModel, runs after the field is written, so
            // anything reacting to it reads the new expand value.
            notifyChange();
        }
    }
}
