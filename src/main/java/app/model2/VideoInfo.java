/*
 * Mutable holder for one video entry: a status code and message alongside the video's url, type,
 * title, id and an extra string. No defaults are set, so the strings start null and code starts at
 * 0.
 */
package app.model2;

public class VideoInfo {
    public int code;	
    public String message; 
    public String url; 
    public String type; 
    public String title;
    public String id;   
    public String extra;

	public String getMessage() {
		return message;
	}
	public String getType() {
		return type;
	}
	public int getCode() {
		return code;
	}
	public String getUrl() {
		return url;
	}
	public String getTitle() {
		return title;
	}
	public String getExtra() {
		return extra;
	}
	public String getId() {
		return id;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public void setId(String id) {
		this.id = id;
	}
}
