package com.prisazo.platform.report;

import java.util.ArrayList;
import java.util.List;

// 业务参数模型类
public class BusinessInfo {
    private final String contentType;
    private final String contentId;
    private final String contentTitle;
    private final String albumId;
    private final String albumName;
    private final String categoryName;
    private final String authorId;
    private final String authorName;
    private final String authorType;
    private final String extAttr1;
    private final String extAttr2;

    public BusinessInfo(String contentType, String contentId, String contentTitle, String albumId,
                        String albumName, String categoryName, String authorId, String authorName,
                        String authorType, String extAttr1, String extAttr2) {
        // null becomes "", as in AiBusinessInfo.
        this.contentType = contentType != null ? contentType : "";
        this.contentId = contentId != null ? contentId : "";
        this.contentTitle = contentTitle != null ? contentTitle : "";
        this.albumId = albumId != null ? albumId : "";
        this.albumName = albumName != null ? albumName : "";
        this.categoryName = categoryName != null ? categoryName : "";
        this.authorId = authorId != null ? authorId : "";
        this.authorName = authorName != null ? authorName : "";
        this.authorType = authorType != null ? authorType : "";
        this.extAttr1 = extAttr1 != null ? extAttr1 : "";
        this.extAttr2 = extAttr2 != null ? extAttr2 : "";
    }

    @Override
    public BusinessInfo clone() {
        return new BusinessInfo(contentType, contentId, contentTitle, albumId, albumName,
                categoryName, authorId, authorName, authorType, extAttr1, extAttr2);
    }

    public String getContentType() { return contentType; }
    public String getContentId() { return contentId; }
    public String getContentTitle() { return contentTitle; }
    public String getAlbumId() { return albumId; }
    public String getAlbumName() { return albumName; }
    public String getCategoryName() { return categoryName; }
    public String getAuthorId() { return authorId; }
    public String getAuthorName() { return authorName; }
    public String getAuthorType() { return authorType; }
    public String getExtAttr1() { return extAttr1; }
    public String getExtAttr2() { return extAttr2; }

    @Override
    public String toString() {
        return "BusinessInfo{contentType='" + contentType + "', contentId='" + contentId
                + "', contentTitle='" + contentTitle + "', albumId='" + albumId
                + "', albumName='" + albumName + "', categoryName='" + categoryName
                + "', authorId='" + authorId + "', authorName='" + authorName
                + "', authorType='" + authorType + "', extAttr1='" + extAttr1
                + "', extAttr2='" + extAttr2 + "'}";
    }

    // 事件参数：类型、名称、值
    public static class Builder {
        private String eventType;
        private String eventName;
        private String eventValue;

        public Builder setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setEventValue(String eventValue) {
            this.eventValue = eventValue;
            return this;
        }

        public BusinessInfo build() {
            return new BusinessInfo(eventType, null, null, null, null, null, null, null, null,
                    eventName, eventValue);
        }
    }

    // 元素参数：依次添加的值（元素id、专辑编码…）、名称、位置
    public static class ReportEventBuilder {
        private final List<String> values = new ArrayList<>();
        private String name;
        private String position;

        public ReportEventBuilder add(String value) {
            values.add(value);
            return this;
        }

        public ReportEventBuilder putValue(String value) {
            return add(value);
        }

        public ReportEventBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ReportEventBuilder putName(String name) {
            return setName(name);
        }

        public ReportEventBuilder setPosition(String position) {
            this.position = position;
            return this;
        }

        public BusinessInfo build() {
            return new BusinessInfo(null, value(0), name, value(1), null, null, null, null, null,
                    position, value(2));
        }

        private String value(int index) {
            return index < values.size() ? values.get(index) : null;
        }
    }
}
