/*
 * Holds five string fields that describe a content item, and no field is ever null. The
 * all-argument constructor is the one place that turns null into "", and the no-argument
 * constructor, clone and the nested builder all go through it, so every instance has non-null
 * fields from the start. The object itself has no setters, so its values are fixed once it is
 * built.
 */
package com.prisazo.platform.report;

// 数据模型类
public class AiBusinessInfo {
    private String contentType;
    private String contentId;
    private String contentTitle;
    private String extAttr1;
    private String extAttr2;

    // 无参数构造
    public AiBusinessInfo() {
        // Delegating means every field starts as "" rather than null.
        this("", "", "", "", "");
    }

    // 克隆方法（手动实现）
    @Override
    public AiBusinessInfo clone() {
        // Copies the current values into a new instance through the null-normalising constructor;
        // the fields are immutable strings and there are no setters, so the copy cannot be changed
        // by later use of the original.
        return new AiBusinessInfo(
                this.contentType,
                this.contentId,
                this.contentTitle,
                this.extAttr1,
                this.extAttr2
        );
    }

    // Getter
    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentType() {
        return contentType;
    }

    public String getExtAttr1() {
        return extAttr1;
    }

    public String getExtAttr2() {
        return extAttr2;
    }

    // toString（手动实现）
    @Override
    public String toString() {
        // Each value appears inside single quotes, and because fields are never null the text null
        // never appears.
        return "AIBusinessInfo{" +
                "contentType='" + contentType + '\'' +
                ", contentId='" + contentId + '\'' +
                ", contentTitle='" + contentTitle + '\'' +
                ", extAttr1='" + extAttr1 + '\'' +
                ", extAttr2='" + extAttr2 + '\'' +
                '}';
    }

    // 全参数构造方法（手动实现默认值）
    public AiBusinessInfo(
            String contentType,
            String contentId,
            String contentTitle,
            String extAttr1,
            String extAttr2
    ) {
        this.contentType = contentType != null ? contentType : "";
        this.contentId = contentId != null ? contentId : "";
        this.contentTitle = contentTitle != null ? contentTitle : "";
        this.extAttr1 = extAttr1 != null ? extAttr1 : "";
        this.extAttr2 = extAttr2 != null ? extAttr2 : "";
    }

    // Builder 类（手动实现）
    public static class AiBusinessInfoBuilder {
        /**
         * These defaults are "", so build() with no setter calls gives the same field values as
         * new AiBusinessInfo().
         */
        private String contentType = "";
        private String contentId = "";
        private String contentTitle = "";
        private String extAttr1 = "";
        private String extAttr2 = "";

        public AiBusinessInfo build() {
            return new AiBusinessInfo(
                    contentType,
                    contentId,
                    contentTitle,
                    extAttr1,
                    extAttr2
            );
        }

        /**
         * Every builder setter maps null to "" and returns the builder for chaining; e.g.
         * setContentId(null).setContentType("x").build() yields contentId "" and contentType "x".
         */
        public AiBusinessInfoBuilder setContentId(String contentId) {
            this.contentId = contentId != null ? contentId : "";
            return this;
        }

        public AiBusinessInfoBuilder setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle != null ? contentTitle : "";
            return this;
        }

        public AiBusinessInfoBuilder setContentType(String contentType) {
            this.contentType = contentType != null ? contentType : "";
            return this;
        }

        public AiBusinessInfoBuilder setExtAttr1(String extAttr1) {
            this.extAttr1 = extAttr1 != null ? extAttr1 : "";
            return this;
        }

        public AiBusinessInfoBuilder setExtAttr2(String extAttr2) {
            this.extAttr2 = extAttr2 != null ? extAttr2 : "";
            return this;
        }
    }
}
