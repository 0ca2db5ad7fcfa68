/*
 * Value object for the module, channel and group identifiers that ModuleRegistry stores per key,
 * with a copy method and a readable text form used in the registry's log line.
 */
package com.solmelio.module_uar.statistic;

public class ModuleInfo {

    //模块标识
    public String moduleCode;
    //栏目标识
    public String channelId;
    //栏目组标识
    public String groupName;

    /**
     * Leaves groupName and channelId null until they are set.
     */
    public ModuleInfo(String moduleCode){
        this.moduleCode = moduleCode;
    }

    public ModuleInfo(String moduleCode, String groupName, String channelId){
        this.moduleCode = moduleCode;
        this.groupName = groupName;
        this.channelId = channelId;
    }

    /**
     * Builds a new instance instead of calling Object.clone, so no Cloneable interface is needed.
     * The copy shares the same String references, which are immutable, so setting a field on the
     * copy leaves the source unchanged.
     */
    @Override
    public ModuleInfo clone(){
        return new ModuleInfo(this.moduleCode, this.groupName, this.channelId);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    @Override
    public String toString() {
        return "Module{" +
                "moduleCode='" + moduleCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", channelId='" + channelId + '\'' +
                '}';
    }
}
