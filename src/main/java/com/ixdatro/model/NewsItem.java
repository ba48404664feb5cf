/*
 * Holds one news entry's title, image URL, summary, link URL and date, all as strings. The date is
 * kept as text and never parsed.
 */
package com.ixdatro.model;

public class NewsItem {

	String title;
	String imageUrl;
	String summary;
	String url;
	String date;
	public String getUrl() {
		return url;
	}
	public void setTitle(String name) {
		this.title = name;
	}
	public String getSummary() {
		return summary;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getDate() {
		return date;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setDate(String time) {
		this.date = time;
	}

}
