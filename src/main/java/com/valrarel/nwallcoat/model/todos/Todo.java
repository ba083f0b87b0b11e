/*
 * Gson data holder for one to-do. Each field is filled from the JSON key named in its
 * SerializedName, and since there are no setters the values come only from deserialization.
 */
package com.valrarel.nwallcoat.model.todos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A regional head's to-do. Priority 1 to 3 is low to high; status 0 is pending.
 */
public class Todo {

    @SerializedName("TodoID")
    @Expose
    private Integer todoID;

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("Detail")
    @Expose
    private String detail;

    /**
     * Boxed Integer, so an answer without this key leaves null here, and unboxing it into an int
     * would throw.
     */
    @SerializedName("Priority")
    @Expose
    private Integer priority;

    @SerializedName("Status")
    @Expose
    private Integer status;

    /**
     * Kept as the raw string the JSON carries; nothing here parses it as a date.
     */
    @SerializedName("DueDate")
    @Expose
    private String dueDate;

    public Integer getTodoID() {
        return todoID;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public Integer getPriority() {
        return priority;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDueDate() {
        return dueDate;
    }
}
