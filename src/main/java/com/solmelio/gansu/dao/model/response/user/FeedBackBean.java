/*
 * Models one feedback entry, with contact details, content, reply, status, type and a nested list
 * of attached files, and makes it Parcelable so it can be passed between Android components. Three
 * paths share one field sequence: writeToParcel produces it, and both the protected constructor
 * and readFromParcel consume it. In that sequence fileList comes fourth, after createtime and
 * before id, not in declaration order. The nested FileListDTO follows the same pattern for each
 * attachment, and its CREATOR is what the outer class uses to rebuild the list.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedBackBean implements Parcelable {

    private String contactInfo;
    private String content;
    private String createtime;
    private String id;
    private String name;
    private String replyContent;
    private String siteId;
    private int status;
    private String tel;
    private int type;
    private String userId;
    /**
     * May be null. writeTypedList records a null list as -1 and createTypedArrayList returns null
     * for it, so callers of getFileList should expect null as well as an empty list.
     */
    private List<FileListDTO> fileList;

    /**
     * Looked up by name when unparceling and passed by FeedBackResult to createTypedArrayList.
     * createFromParcel goes through the protected constructor, not readFromParcel.
     */
    public static final Creator<FeedBackBean> CREATOR = new Creator<FeedBackBean>() {
        @Override
        public FeedBackBean createFromParcel(Parcel in) {
            return new FeedBackBean(in);
        }

        @Override
        public FeedBackBean[] newArray(int size) {
            return new FeedBackBean[size];
        }
    };

    public String getContactInfo() {
        return contactInfo;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public java.util.List<FileListDTO> getFileList() {
        return fileList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this existing instance from a parcel in the same order as the protected constructor,
     * overwriting every field including fileList. The parcel must be positioned at data written by
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {

        contactInfo = in.readString();
        content = in.readString();
        createtime = in.readString();
        // The list sits between createtime and id in the stream. Moving it here without also
        // moving it in writeToParcel and the constructor would misread every later field.
        fileList = in.createTypedArrayList(FileListDTO.CREATOR);
        id = in.readString();
        name = in.readString();
        replyContent = in.readString();
        siteId = in.readString();
        status = in.readInt();
        tel = in.readString();
        type = in.readInt();
        userId = in.readString();
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setFileList(java.util.List<FileListDTO> fileList) {
        this.fileList = fileList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Defines the layout that both the constructor and readFromParcel read: three strings, the
        // typed file list, four strings, the status int, tel, the type int, then userId.
        dest.writeString(this.contactInfo);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        // The count is written first, then each element through FileListDTO.writeToParcel, with
        // null elements marked so they come back as null.
        dest.writeTypedList(this.fileList);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.replyContent);
        dest.writeString(this.siteId);
        dest.writeInt(this.status);
        dest.writeString(this.tel);
        dest.writeInt(this.type);
        dest.writeString(this.userId);
    }

    /**
     * Leaves fileList null rather than empty, and every other field at its default.
     */
    public FeedBackBean() {
    }

    protected FeedBackBean(Parcel in) {

        this.contactInfo = in.readString();
        this.content = in.readString();
        this.createtime = in.readString();
        this.fileList = in.createTypedArrayList(FileListDTO.CREATOR);
        this.id = in.readString();
        this.name = in.readString();
        this.replyContent = in.readString();
        this.siteId = in.readString();
        this.status = in.readInt();
        this.tel = in.readString();
        this.type = in.readInt();
        this.userId = in.readString();
    }


    /**
     * Describes one attached file: ids, name, path, md5, title, type, duration and wh. Its eleven
     * fields are parcelled in a fixed order shared by writeToParcel, the Parcel constructor and
     * readFromParcel.
     */
    public static class FileListDTO implements Parcelable {

        private String contentId;
        private String createtime;
        private int duration;
        private String fileName;
        private String id;
        private String md5;
        private String path;
        private String siteId;
        private String title;
        private int type;
        private String wh;

        public String getContentId() {
            return contentId;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getDuration() {
            return duration;
        }

        public String getFileName() {
            return fileName;
        }

        public String getId() {
            return id;
        }

        public String getMd5() {
            return md5;
        }

        public String getPath() {
            return path;
        }

        public String getSiteId() {
            return siteId;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getWh() {
            return wh;
        }

        /**
         * Overwrites this instance from a parcel in the same order writeToParcel uses, so it can
         * refill an existing object instead of allocating a new one through CREATOR.
         */
        public void readFromParcel(Parcel source) {


            contentId = source.readString();
            createtime = source.readString();
            duration = source.readInt();
            fileName = source.readString();
            id = source.readString();
            md5 = source.readString();
            path = source.readString();
            siteId = source.readString();
            title = source.readString();
            type = source.readInt();
            wh = source.readString();


        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWh(String wh) {
            this.wh = wh;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {


            // The two ints sit at fixed slots, duration third and type tenth. The other nine
            // fields are strings, and a null string round-trips as null.
            dest.writeString(this.contentId);
            dest.writeString(this.createtime);
            dest.writeInt(this.duration);
            dest.writeString(this.fileName);
            dest.writeString(this.id);
            dest.writeString(this.md5);
            dest.writeString(this.path);
            dest.writeString(this.siteId);
            dest.writeString(this.title);
            dest.writeInt(this.type);
            dest.writeString(this.wh);
        }

        public FileListDTO() {
        }

        /**
         * The read order matches writeToParcel and readFromParcel, so any added field must go into
         * all three at the same position.
         */
        protected FileListDTO(Parcel in) {

            this.contentId = in.readString();
            this.createtime = in.readString();
            this.duration = in.readInt();
            this.fileName = in.readString();
            this.id = in.readString();
            this.md5 = in.readString();
            this.path = in.readString();
            this.siteId = in.readString();
            this.title = in.readString();
            this.type = in.readInt();
            this.wh = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * FeedBackBean uses this when rebuilding fileList, and createFromParcel allocates through
         * the protected constructor.
         */
        public static final Parcelable.Creator<FileListDTO> CREATOR = new Parcelable.Creator<FileListDTO>() {
            @Override
            public FileListDTO createFromParcel(Parcel source) {
                return new FileListDTO(source);
            }

            @Override
            public FileListDTO[] newArray(int size) {
                return new FileListDTO[size];
            }
        };
    }

}
