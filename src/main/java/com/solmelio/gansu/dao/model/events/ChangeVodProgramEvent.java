/*
 * Carries a selected VodProgramBean and, if given, the program list it came from. opType tells
 * receivers whether to load, refresh or handle a click.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;

import java.util.List;

public class ChangeVodProgramEvent {
    /** 加载节目列表数据 */
    public static final int OP_TYPE_LOAD_DATA = 1;
    /** 刷新节目列表数据 */
    public static final int OP_TYPE_REFRESH_DATA = 2;
    /** 点击节目列表数据 */
    public static final int OP_TYPE_CLICK = 3;
    /**
     * Neither constructor sets opType, so it is 0, which matches none of the OP_TYPE_ constants
     * until setOpType is called.
     */
    private int opType;

    private VodProgramBean vodProgramBean;
    private List<VodProgramBean> list;

    /**
     * With this constructor, list stays null.
     */
    public ChangeVodProgramEvent(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    public ChangeVodProgramEvent(VodProgramBean vodProgramBean,List<VodProgramBean> list) {
        this.vodProgramBean = vodProgramBean;
        this.list = list;
    }

    public List<VodProgramBean> getList() {
        return list;
    }

    public int getOpType() {
        return opType;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public void setList(List<VodProgramBean> list) {
        this.list = list;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }
}
