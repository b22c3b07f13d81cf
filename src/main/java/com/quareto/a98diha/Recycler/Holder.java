/*
 * Mutable record for one item, with all eleven fields stored as strings exactly as passed in.
 * Getters and setters do no parsing or checks. Adapter_Img parses the price as an int and derives
 * file names from the URL, so both need valid values for wallpaper rows.
 */
package com.quareto.a98diha.Recycler;

public class Holder {
    private String id,title,category,url,url_low,image_link,like,content,advertise,advertise_link,price;

    /**
     * Every parameter is a String, so passing arguments in the wrong order still compiles and
     * silently fills the wrong fields.
     */
    public Holder(String id, String title, String category, String url, String url_low, String image_link, String like, String content, String advertise, String advertise_link,String price) {
        this.id = id;
        this.title = title;
        this.category = category;
        this.url = url;
        this.url_low = url_low;
        this.image_link = image_link;
        this.like = like;
        this.content = content;
        this.advertise = advertise;
        this.advertise_link = advertise_link;
        this.price = price;
    }

    public String getid(){
        return this.id;
    }
    public void setid(String id){
        this.id = id;
    }

    public String getTitle(){
        return this.title;
    }
    /**
     * Sets the title field read by getTitle.
     */
    public void setTilte(String title){
        this.title = title;
    }

    public String getCategory(){
        return this.category;
    }
    public void setCategory(String category){
        this.category = category;
    }

    public String getUrl(){
        return this.url;
    }
    public void setUrl(String url){
        this.url = url;
    }

    public String getUrl_low(){
        return this.url_low;
    }
    public void setUrl_low(String url_low){
        this.url_low = url_low;
    }

    public String get_image_link(){
        return this.image_link;
    }
    public void set_image_link(String image_link){
        this.image_link = image_link;
    }

    /**
     * The like count is kept as text and shown as-is in the card.
     */
    public String getlike(){
        return this.like;
    }
    public void setlike(String like){
        this.like = like;
    }

    public String getContent(){
        return this.content;
    }
    public void setContent(String content){
        this.content = content;
    }

    public String getAdvertise(){
        return this.advertise;
    }
    public void setAdvertise(String advertise){
        this.advertise = advertise;
    }

    public String getAdvertise_link(){
        return this.advertise_link;
    }
    public void setAdvertise_link(String advertise_link){
        this.advertise_link = advertise_link;
    }

    /**
     * Read as a decimal integer by Adapter_Img; any value above 0 marks the item as paid.
     */
    public String getprice(){
        return this.price;
    }
    public void setprice(String price){
        this.price = price;
    }




}
