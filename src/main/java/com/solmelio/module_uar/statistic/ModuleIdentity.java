/*
 * Mutable holder for a module code, channel id and group name; the fields are public and start
 * null, so the getters and setters are optional accessors with no checks.
 */
package com.solmelio.module_uar.statistic;

public class ModuleIdentity {

    //模块标识
    public String moduleCode;
    //栏目标识
    public String channelId;
    //栏目组标识
    public String groupName;


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
}
