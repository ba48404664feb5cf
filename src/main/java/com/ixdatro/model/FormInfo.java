/*
 * Mutable holder for a form or article record. All fifteen string fields start as empty strings
 * rather than null, so a getter returns "" for any field that was never set.
 */
package com.ixdatro.model;

public class FormInfo {

   /**
    * A setter called with null does store null, so the "" default applies only to fields that were
    * never touched.
    */
   private String title ="";
   private String subtitle = "";
   private String author = "";
   private String category = "";
   private String tags = "";
   private String source= "";
   private String link = "";
   private String imageUrl = "";
   private String summary = "";
   private String keywords = "";
   private String publishDate = "";
   private String body = "";
   private String editor = "";
   private String remark = "";
   private String extra = "";
   
public String getTitle() {
	return title;
}
public void setTitle(String title) {
	this.title = title;
}
public String getSubtitle() {
	return subtitle;
}
public void setSubtitle(String subtitle) {
	this.subtitle = subtitle;
}
public String getAuthor() {
	return author;
}
public void setAuthor(String author) {
	this.author = author;
}
public String getCategory() {
	return category;
}
public void setCategory(String category) {
	this.category = category;
}
public String getTags() {
	return tags;
}
public void setTags(String tags) {
	this.tags = tags;
}
public String getSource() {
	return source;
}
public void setSource(String source) {
	this.source = source;
}
public String getLink() {
	return link;
}
public void setLink(String link) {
	this.link = link;
}
public String getImageUrl() {
	return imageUrl;
}
public void setImageUrl(String imageUrl) {
	this.imageUrl = imageUrl;
}
public String getSummary() {
	return summary;
}
public void setSummary(String summary) {
	this.summary = summary;
}

public String getBody() {
	return body;
}
public void setBody(String body) {
	this.body = body;
}




}
