/*
 * Backs a list of exception types with checkboxes, reading names and check states from the Items
 * list of a ReturnExceptionTypeModel. Each checkbox change is written back into the matching
 * item's IsCheck. updateListView swaps in a new model and refreshes the list. getView reuses row
 * views through the ItemView holder kept as the view tag. The constructor also builds a Gson
 * instance with a java.sql.Date serializer and keeps it in a field.
 */
package com.SybeLia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.QuavaTia.ReturnExceptionTypeModel;
import com.meldatia.ixvino.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Date;
import java.text.DateFormat;

public class ExceptionTypeListAdapter extends BaseAdapter {

    /**
     * Every adapter call reads its Items list, so the model and Items must be non-null before the
     * list is shown; getCount returns Items.size().
     */
    private ReturnExceptionTypeModel returnExceptionTypeModel;
    private Context mContext;
    private Gson gson;


    public ExceptionTypeListAdapter(Context mContext, ReturnExceptionTypeModel returnExceptionTypeModel) {
        this.mContext = mContext;
        this.returnExceptionTypeModel = returnExceptionTypeModel;
        this.gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new SQLDateSerializer())
                .setDateFormat(DateFormat.LONG)
                .create();

    }

    /**
     * Writes a java.sql.Date as a JSON string of its toString text, which for java.sql.Date is the
     * yyyy-mm-dd form.
     */
    public class SQLDateSerializer implements JsonSerializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }

    /**
     * Replaces the whole model rather than editing the old one, then tells the list to redraw
     * every row.
     */
    public void updateListView(ReturnExceptionTypeModel returnExceptionTypeModel) {
        this.returnExceptionTypeModel = returnExceptionTypeModel;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.returnExceptionTypeModel.Items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.returnExceptionTypeModel.Items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes whenever the items before it change.
        return position;
    }

    /**
     * Holds a row's views so that a recycled row skips the findViewById lookups.
     */
    static final class ItemView {
        TextView ExteptionTypeName;
        CheckBox ExteptionType_CheckBox;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemView itemView;
        if (convertView == null) {
            itemView = new ItemView();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.exceptiontypelist_item_view, null);
            itemView.ExteptionTypeName = convertView.findViewById(R.id.exceptiontype_name_tv);
            itemView.ExteptionType_CheckBox = convertView.findViewById(R.id.exceptiontype_checkbox);
            convertView.setTag(itemView);
        } else {
            itemView = (ItemView) convertView.getTag();
        }
        // The listener is replaced before setChecked below runs, so the programmatic check writes
        // this item's own value back into it; if the listener from the row's previous position
        // were still attached, setChecked would write this value into that other item.
        itemView.ExteptionType_CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is captured at bind time, so a tap updates the item this row currently
                // shows.
                returnExceptionTypeModel.Items.get(position).IsCheck = isChecked;
            }
        });
        itemView.ExteptionTypeName.setText(returnExceptionTypeModel.Items.get(position).Name);
        itemView.ExteptionType_CheckBox.setChecked(returnExceptionTypeModel.Items.get(position).IsCheck);

        return convertView;
    }
}
