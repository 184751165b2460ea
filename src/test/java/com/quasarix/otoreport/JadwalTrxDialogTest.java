/*
 * Drives JadwalTrxActivity's add and edit schedule dialog and checks what the ServerTest server
 * stores. It fills the form from launch extras or from a row, picks a date and time, and uses
 * frequency cards that switch sub-forms. Saving goes through a confirm alert followed by a result
 * alert. Tests share JadwalTrxActivityTest's static helpers and its endTest cleanup. Some tests
 * pass a built reply straight to onResponse, to control which row the list holds without a
 * request.
 */
package com.quasarix.otoreport;

import static com.quasarix.otoreport.JadwalTrxActivityTest.adapter;
import static com.quasarix.otoreport.JadwalTrxActivityTest.alertAfter;
import static com.quasarix.otoreport.JadwalTrxActivityTest.choose;
import static com.quasarix.otoreport.JadwalTrxActivityTest.latestAlert;
import static com.quasarix.otoreport.JadwalTrxActivityTest.launch;
import static com.quasarix.otoreport.JadwalTrxActivityTest.menuOf;
import static com.quasarix.otoreport.JadwalTrxActivityTest.message;
import static com.quasarix.otoreport.JadwalTrxActivityTest.press;
import static com.quasarix.otoreport.JadwalTrxActivityTest.reloaded;
import static com.quasarix.otoreport.JadwalTrxActivityTest.row;
import static com.quasarix.otoreport.JadwalTrxActivityTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otoreport.raihancellreload.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;

import support.ServerTest;

/** JadwalTrxActivity's add/edit dialog against the server stand-in, and the rules it rests on. */
public class JadwalTrxDialogTest extends ServerTest {

    @After
    public void drain() throws Exception {
        JadwalTrxActivityTest.endTest();
    }

    @Test
    public void addFromExtrasSavesAOneTimeScheduleAndTheListReloadsWithIt() throws Exception {
        signIn("M001");
        // The id and tujuan extras open the add form at launch, before the list has loaded.
        JadwalTrxActivity a = launch(add("S10", "081200001111"));
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // Waiting for the first list lets reloaded later detect the reload that follows the save.
        waitFor(() -> adapter(a) != null);
        assertEquals(a.getString(R.string.tambahjadwal), text(form, R.id.JudulSection));
        assertEquals("S10", text(form, R.id.kodeproduk));
        // One year ahead keeps the picked date in the future whatever today is.
        LocalDate day = LocalDate.now().plusYears(1);
        pickDate(form, day);
        form.findViewById(R.id.jam).performClick();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(9, 5);
        press(clock);
        AlertDialog saved = yes(form);
        assertEquals("Jadwal berhasil disimpan", message(saved));
        JSONObject stored = server.schedulesOf("M001").get(0);
        assertEquals("1", stored.getString("jenis"));
        // Picking 9 and 5 on the clock is stored with the picked date as "09:05:00"; jenis "1"
        // marks this one-time schedule.
        assertEquals(day + " 09:05:00", stored.getString("tanggal"));
        reloaded(a, () -> press(saved));
        // Confirming the success alert also closes the form.
        assertFalse(form.isShowing());
        assertEquals("S10.081200001111", text(row(a, 0), R.id.keterangan));
    }

    @Test
    public void editFillsTheDialogFromTheRowAndSavesTheChangeToThatSchedule() throws Exception {
        signIn("M001");
        JadwalTrxActivity a = shown(new Intent());
        choose(menuOf(a, 1), R.id.editjadwal);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.editjadwal), text(form, R.id.JudulSection));
        // Row 1 opens as recurring, with spinner position 2 and time 07:15.
        assertEquals("085212345678", text(form, R.id.nomordipilih));
        assertTrue(((RadioButton) form.findViewById(R.id.radio_berulang)).isChecked());
        assertEquals(2, ((Spinner) form.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals("07:15", text(form, R.id.jammingguan));
        card(form, 0);
        AlertDialog saved = yes(form);
        // Still 23 schedules: an edit updates the existing one, and card 0 saves frequency "1",
        // shown as "Setiap hari 07:15".
        assertEquals(23, server.schedulesOf("M001").size());
        assertEquals("1", server.schedulesOf("M001").get(1).getString("frekuensi"));
        reloaded(a, () -> press(saved));
        assertEquals("Setiap hari 07:15", text(row(a, 1), R.id.waktujadwal));
    }

    @Test
    public void editOfANoonScheduleOpensAndSavesItsStoredTime() throws Exception {
        signIn("M001");
        JadwalTrxActivity a = shown(new Intent());
        choose(menuOf(a, 0), R.id.editjadwal);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // The noon time shows as "12:00", and saving unchanged keeps 12:00:00 in the stored date.
        assertEquals("12:00", text(form, R.id.jam));
        yes(form);
        assertEquals("2027-06-01 12:00:00", server.schedulesOf("M001").get(0).getString("tanggal"));
    }

    @Test
    public void launchExtrasDecideTheDialogAndAMissingProductSendsNothing() throws Exception {
        JSONArray products = new JSONArray().put(product("X25", "XL")).put(product("S10", "TELKOMSEL"));
        launch(add("S10", "0812").putExtra("output", new JSONObject().put("0101", products).toString()));
        // The operator comes from the product under "0101" whose kode matches the id extra.
        assertEquals("TELKOMSEL", text(ShadowAlertDialog.getLatestAlertDialog(), R.id.operator));
        ShadowAlertDialog.reset();
        launch(new Intent().putExtra("id", "S10"));
        launch(add("Z99", "0812").putExtra("output", new JSONObject().put("0101", products).toString()));
        // Neither an id without tujuan nor a product code missing from the list opens a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A product with an empty code and provider still opens the form, but confirming it only
        // toasts semuawajibdiisi and sends no /jadwal request.
        JadwalTrxActivity a = launch(new Intent().putExtra("output", new JSONObject().put("0101", new JSONArray().put(product("", ""))).toString()));
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        form.findViewById(R.id.btnSubmit).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(a.getString(R.string.semuawajibdiisi), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requestCount("/jadwal"));
    }

    @Test
    public void refusedSaveKeepsTheDialogAndARefusedStatusChangeShowsGagal() throws Exception {
        signIn("M001");
        JadwalTrxActivity a = launch(add("S10", " "));
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> adapter(a) != null);
        AlertDialog refused = yes(form);
        assertEquals(a.getString(R.string.gagal), shadowOf(refused).getTitle().toString());
        // A blank destination is refused by the server; the gagal alert shows its message and the
        // form stays open.
        assertEquals("Nomor tujuan harus diisi", message(refused));
        assertTrue(form.isShowing());
        alertAfter(() -> choose(menuOf(a, 11), R.id.aktifkanjadwal));
        // The first activation of row 11 succeeds, and a second one is refused with "Jadwal sudah
        // aktif".
        AlertDialog again = alertAfter(() -> choose(menuOf(a, 11), R.id.aktifkanjadwal));
        assertEquals(a.getString(R.string.gagal), shadowOf(again).getTitle().toString());
        assertEquals("Jadwal sudah aktif", message(again));
    }

    @Test
    public void frequencyCardsPickTheirFormAndCode() throws Exception {
        signIn("M001");
        JadwalTrxActivity a = launch(add("S10", "081200001111"));
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> adapter(a) != null);
        form.findViewById(R.id.radio_berulang).performClick();
        // Choosing recurring starts on the weekly form.
        assertEquals("mingguan", forms(form));
        card(form, 0);
        assertEquals("harian", forms(form));
        card(form, 2);
        assertEquals("bulanan:" + a.getString(R.string.pilihfrekuensibulanan), forms(form));
        card(form, 1);
        assertEquals("mingguan", forms(form));
        card(form, 3);
        assertEquals("bulanan:" + a.getString(R.string.pilihfrekuensiper28hari), forms(form));
        // Card positions map to frequency codes as position plus 1: card 3 saves "4", as card 0
        // saves "1" and weekly "2".
        yes(form);
        assertEquals("4", server.schedulesOf("M001").get(0).getString("frekuensi"));
    }

    @Test
    public void switchingBackToRecurringSavesTheWeeklyChoiceItShows() throws Exception {
        signIn("M001");
        JadwalTrxActivity a = launch(add("S10", "081200001111"));
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> adapter(a) != null);
        form.findViewById(R.id.radio_berulang).performClick();
        card(form, 0);
        form.findViewById(R.id.radio_sekali).performClick();
        // Going to one-time and back to recurring shows weekly again and saves "2", not the daily
        // "1" chosen before.
        form.findViewById(R.id.radio_berulang).performClick();
        assertEquals("mingguan", forms(form));
        yes(form);
        assertEquals("2", server.schedulesOf("M001").get(0).getString("frekuensi"));
    }

    @Test
    public void editShowsTheFormOfTheStoredFrequency() throws Exception {
        signIn("M001");
        JadwalTrxActivity a = shown(new Intent());
        String[] expected = {"harian", "mingguan", "bulanan:" + a.getString(R.string.pilihfrekuensibulanan),
                "bulanan:" + a.getString(R.string.pilihfrekuensiper28hari)};
        // Rows 5, 1, 3 and 7 hold stored frequencies 1 to 4 in the test data.
        int[] rowOfFrequency = {5, 1, 3, 7};
        for (int f = 0; f < 4; f++) {
            choose(menuOf(a, rowOfFrequency[f]), R.id.editjadwal);
            assertEquals(expected[f], forms(ShadowAlertDialog.getLatestAlertDialog()));
        }
    }

    @Test
    public void dayAndDateDefaultToTheCalendarWithDays29To31AsTheFirst() throws Exception {
        JadwalTrxActivity a = launch(add("S10", "0812"));
        // Clears hari and tgl of one schedule and makes it the only row, so editing it shows the
        // defaults.
        JSONObject undated = server.schedulesOf("M001").get(1).put("hari", "").put("tgl", "");
        a.onResponse(reply(undated), "", "", "");
        assertArrayEquals(new int[]{6, 0}, defaults(a, next(31, DayOfWeek.SUNDAY)));
        assertArrayEquals(new int[]{0, 27}, defaults(a, next(28, DayOfWeek.MONDAY)));
        // The day spinner counts Monday as 0 and Sunday as 6. The date spinner uses date minus 1,
        // so a 28th gives 27, while 29, 30 and 31 fall back to position 0.
        assertArrayEquals(new int[]{2, 0}, defaults(a, next(29, DayOfWeek.WEDNESDAY)));
    }

    @Test
    public void tanggalOfARowIsReadAsDateAndTimeAndAnUnreadableOneKeepsTheLast() throws Exception {
        JadwalTrxActivity a = launch(new Intent());
        JSONObject once = server.schedulesOf("M001").get(0);
        String[][] cases = {{"2027-03-05 07:05:00", "5 Mar 2027", "07:05"}, {"2027-03-06 19:00:00", "6 Mar 2027", "19:00"},
                {"kemarin", "6 Mar 2027", "19:00"}};
        // An unreadable tanggal leaves the form showing the date and time from the previous case.
        for (String[] c : cases) {
            a.onResponse(reply(once.put("tanggal", c[0])), "", "", "");
            choose(menuOf(a, 0), R.id.editjadwal);
            AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(c[1], text(form, R.id.tanggal));
            assertEquals(c[2], text(form, R.id.jam));
        }
    }

    private static Intent add(String product, String destination) {
        return new Intent().putExtra("id", product).putExtra("tujuan", destination)
                .putExtra("namaprovider", "TELKOMSEL").putExtra("namaproduk", "Telkomsel 10.000");
    }

    private static JSONObject product(String code, String provider) throws Exception {
        return new JSONObject().put("kode", code).put("bnama", provider).put("nama", code);
    }

    /**
     * Wraps one row as the only element under "0101", alongside the other keys the test sets.
     */
    private static JSONObject reply(JSONObject row) throws Exception {
        return new JSONObject().put("0101", new JSONArray().put(row)).put("1001", 1).put("0110", 1).put("0111", "");
    }

    /** Confirms the form with "ya" and returns the alert that answers it. */
    private static AlertDialog yes(AlertDialog form) throws InterruptedException {
        form.findViewById(R.id.btnSubmit).performClick();
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        // Submitting shows a confirm alert; pressing it leads to the alert with the server's
        // answer.
        return alertAfter(() -> press(sure));
    }

    private static void card(AlertDialog form, int position) {
        // Advancing time lets the RecyclerView lay out its holders; otherwise
        // findViewHolderForAdapterPosition could return null.
        advance(100);
        RecyclerView cards = form.findViewById(R.id.recyclerView);
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void pickDate(AlertDialog form, LocalDate day) {
        form.findViewById(R.id.tanggal).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 1 is subtracted from LocalDate's month.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        press(picker);
    }

    /** Picks day in the open form, then opens the undated row 0 and returns its day and date spinner positions. */
    private static int[] defaults(JadwalTrxActivity a, LocalDate day) {
        pickDate(ShadowAlertDialog.getLatestAlertDialog(), day);
        // Row 0 is the undated row, so the spinners fall back to the date just picked.
        choose(menuOf(a, 0), R.id.editjadwal);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        return new int[]{((Spinner) form.findViewById(R.id.spinner)).getSelectedItemPosition(),
                ((Spinner) form.findViewById(R.id.spinnertgl)).getSelectedItemPosition()};
    }

    private static LocalDate next(int dayOfMonth, DayOfWeek weekday) {
        LocalDate day = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        while (day.getDayOfMonth() != dayOfMonth || day.getDayOfWeek() != weekday) day = day.plusDays(1);
        return day;
    }

    private static String forms(AlertDialog form) {
        // Joins the names of every visible sub-form, so two visible forms would read for example
        // "harianmingguan".
        return (shows(form, R.id.formsetharian) ? "harian" : "") + (shows(form, R.id.formsetmingguan) ? "mingguan" : "")
                + (shows(form, R.id.formsetbulanan) ? "bulanan:" + text(form, R.id.txtpilihbulanan) : "");
    }

    private static boolean shows(AlertDialog form, int id) {
        return form.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(AlertDialog form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        // Delegates to the shared helper so both overloads read text the same way.
        return JadwalTrxActivityTest.text(view, id);
    }
}
