package com.valrarel.nwallcoat.model.todos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The regional head's to-dos.
 */
public class Todos {

    @SerializedName("Todos")
    @Expose
    private List<Todo> todos = null;

    public List<Todo> getTodos() {
        return todos;
    }
}
