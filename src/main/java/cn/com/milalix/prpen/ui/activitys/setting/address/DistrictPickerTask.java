/*
 * Reads the region list off the main thread into province, city and district maps, then fills the
 * three NumberPicker wheels of the date-picker dialog with it. doInBackground keeps the start
 * names for onPostExecute. The same object then listens to the wheels, refilling the lower wheels
 * when a higher one moves. On OK it passes the three shown names to DistrictPickedListener.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import android.os.AsyncTask;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.milalix.prpen.widget.BottomDialog;
import cn.com.yudian.readcloud.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the regions (assets/districts.txt, one line per city: province city district...) and
 * shows a three-wheel picker starting at the given province, city and district.
 */
class DistrictPickerTask extends AsyncTask<String, Void, Map<String, Map<String, String[]>>>
        implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    final EditAddressActivity activity;
    final DistrictPickedListener listener;
    /**
     * Holds the names given to execute; onPostExecute reads indices 0 to 2, so execute needs
     * province, city and district in that order.
     */
    private String[] start;
    private Map<String, Map<String, String[]>> regions;
    private NumberPicker province;
    private NumberPicker city;
    private NumberPicker district;
    private TextView label;
    private BottomDialog dialog;

    DistrictPickerTask(EditAddressActivity activity, DistrictPickedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected Map<String, Map<String, String[]>> doInBackground(String... names) {
        start = names;
        Map<String, Map<String, String[]>> map = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(activity.getAssets().open("districts.txt"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+");
                // Lines with fewer than three tokens are skipped, so every city kept has at least
                // one district and no wheel is ever empty; e.g. "P C D1 D2" maps P to {C: [D1,
                // D2]}, and a repeated city line under the same province replaces the earlier one.
                if (parts.length < 3) continue;
                if (!map.containsKey(parts[0])) map.put(parts[0], new LinkedHashMap<String, String[]>());
                map.get(parts[0]).put(parts[1], Arrays.copyOfRange(parts, 2, parts.length));
            }
        } catch (IOException e) {
            // On a read error the map keeps whatever lines were read before it.
            e.printStackTrace();
        }
        return map;
    }

    @Override
    protected void onPostExecute(Map<String, Map<String, String[]>> map) {
        // If nothing was loaded, no dialog is shown.
        if (map.isEmpty()) return;
        regions = map;
        View content = activity.getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        label = (TextView) content.findViewById(R.id.dialog_date);
        province = (NumberPicker) content.findViewById(R.id.np_year);
        city = (NumberPicker) content.findViewById(R.id.np_month);
        district = (NumberPicker) content.findViewById(R.id.np_day);
        content.findViewById(R.id.dialog_ok).setOnClickListener(this);
        // Province is filled before city and city before district, because cities() and the
        // district list read the current value of the wheel above.
        fill(province, regions.keySet().toArray(new String[0]), start[0]);
        fill(city, cities().keySet().toArray(new String[0]), start[1]);
        fill(district, cities().get(value(city)), start[2]);
        province.setOnValueChangedListener(this);
        city.setOnValueChangedListener(this);
        district.setOnValueChangedListener(this);
        label.setText(value(province) + "-" + value(city) + "-" + value(district));
        dialog = activity.buildDialog(content);
        dialog.show();
    }

    private Map<String, String[]> cities() {
        return regions.get(value(province));
    }

    private static String value(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    private static void fill(NumberPicker picker, String[] values, String selected) {
        // Displayed values are cleared before the range changes and set after it, since
        // NumberPicker rejects a displayed array shorter than its range; going from 5 districts to
        // 3, the max drops to 2 before the 3-name array goes in.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // indexOf returns -1 for a null or unknown name, so the first entry is selected.
        picker.setValue(Math.max(0, Arrays.asList(values).indexOf(selected)));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A province change refills the cities at index 0 and then their districts; a city change
        // refills only the districts; a district change just updates the label.
        if (picker == province) fill(city, cities().keySet().toArray(new String[0]), null);
        if (picker != district) fill(district, cities().get(value(city)), null);
        label.setText(value(province) + "-" + value(city) + "-" + value(district));
    }

    @Override
    public void onClick(View v) {
        listener.onPicked(value(province), value(city), value(district));
        dialog.dismiss();
    }
}
