/*
 * Holds the data for one contact row: title, description, the drawable resource id of its image
 * and a service-type string. All four are set once in the constructor and only read afterwards.
 */
package com.cytania.ipaphonetics.adapter.contact;

public class ContactItem {
    private String title;
    private String description;
    private int imgRes;
    private String serviceType;

    public ContactItem(String title, String description,int imgRes,String serviceType){
        this.title = title;
        this.description = description;
        this.imgRes = imgRes;
        this.serviceType = serviceType;
    }

    public String getDescription() {
        return description;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getTitle() {
        return title;
    }
}
