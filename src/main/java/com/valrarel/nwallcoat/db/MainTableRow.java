package com.valrarel.nwallcoat.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A form kept while offline: its type ("nretailer", "resetshop", "upshop") and its request as JSON.
 */
@DatabaseTable(tableName = "forms")
public class MainTableRow {

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField(columnName = "formType")
    private String formType;

    @DatabaseField(columnName = "formData")
    private String formData;

    public MainTableRow() {
    }

    public String getFormData() {
        return formData;
    }

    public void setFormData(String formData) {
        this.formData = formData;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }
}
