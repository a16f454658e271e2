/*
 * Plain data holder for one program's metadata, which DataCacheManager serializes to
 * operTerminal.json and reads back. Every field is public and also has a getter and setter, none
 * of which validates its argument.
 */
package app.datacache;

import java.util.List;

public class ProgramInfo {
    public String contentId;
    public String playUrl;
    public String posterUrl;
    /**
     * setGenres stores the given list itself, so later changes to that list show through
     * getGenres.
     */
    public List<String> genres;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String description;
    public String contentName;
    public String language;
    public int getEpisodeCount() {
        return this.episodeCount;
    }

    public void setEpisodeCount(int count) {
        this.episodeCount = count;
    }

    public List<String> getGenres() {
        return this.genres;
    }

    public String getContentName() {
        return this.contentName;
    }

    public String getPlayUrl() { return this.playUrl;}

    public String getPosterUrl() { return this.posterUrl;}

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    /**
     * episodeCount and updateTime start at 0 and the other fields at null, so a program that was
     * never filled in reads as zero counts and null text.
     */
    public int episodeCount;

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String actors;

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String director;

    public void setPlayUrl(String url) {
        this.playUrl = url;
    }

    public void setPosterUrl(String url) {this.posterUrl = url;}

    public void setLanguage(String language) {this.language = language;}

    public void setContentId(String id) { this.contentId = id;}

    public void setUpdateTime(long updateTime) { this.updateTime = updateTime;}

    public String getLanguage() { return this.language;}

    public String getContentId() { return this.contentId;}

    public long getUpdateTime() { return this.updateTime;}

    public long updateTime = 0;

}
