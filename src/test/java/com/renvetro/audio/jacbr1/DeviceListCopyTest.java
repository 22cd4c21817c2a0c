/*
 * Exercises the dialogs that show and act on the set's own content while AudioSetStandIn answers:
 * its file list, its preset list, copying between storages, and recording. The screen is driven
 * through PlayerView touch areas and dialog buttons. Rows are read through fresh adapter views of
 * song_item_layout, and most tests first wait until PlayerView.storageStates reports 2 for the
 * storage they need. Each test starts connected and closes the host after.
 */
package com.renvetro.audio.jacbr1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The set's file list, its preset list, copy and recording, against the stand-in set. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListCopyTest {
	final AppHost host = new AppHost();
	MainControl main;

	@After
	public void close() {
		host.close();
	}

	static boolean showing(AlertDialog dialog) {
		// False for a dialog not yet built, so await can poll before the app creates it.
		return dialog != null && dialog.isShowing();
	}

	static String row(ListView list, int i) {
		// A fresh view from the adapter, so the text is what the adapter gives now rather than
		// what is on screen.
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.song_item_layout)).getText().toString();
	}

	static int color(ListView list, int i) {
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.song_item_layout)).getCurrentTextColor();
	}

	/** Selects a row of a dialog's list the way a tap does. */
	static void choose(ListView list, int i) throws Exception {
		// Position and item id are passed as the same number.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		AppHost.run(100);
	}

	/** Switches the set to this source the way the source and band dialogs do, and waits for the screen. */
	void source(int code, int tab) throws Exception {
		// The wait needs the play mode's low byte to equal code and activeSourceCode to equal tab;
		// the mask means 0x181 would also match 0x81.
		main.sendByteDataPacket(0, 1, code);
		AppHost.await(() -> (main.playerView.getPlayModeCode() & 0xFF) == code && PlayerView.activeSourceCode == tab, 10000);
	}

	@Test
	public void fileListShowsTheSetsFilesWithThePlayingOneCheckedAndARowPlaysIt() throws Exception {
		main = host.startConnected();
		AppHost.await(() -> PlayerView.storageStates[2] == 2, 10000);

		host.tap(main.playerView.layout.listButton[0]);
		// The set has five files; the wait needs the dialog shown and all five items in.
		AppHost.await(() -> showing(main.fileListDialog) && main.fileItems.size() == 5, 10000);
		assertTrue(host.set.received().contains("00 0D"));
		ListView list = (ListView) main.fileListDialog.findViewById(R.id.file_list);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals(host.set.title(), row(list, 0));
		assertEquals("Night Drive", row(list, 2));
		// Only the playing file, row 0, has this color.
		assertEquals(Color.rgb(127, 187, 255), color(list, 0)); // the playing file
		assertTrue(Color.rgb(127, 187, 255) != color(list, 2));

		// Choosing row 2 makes the set play it, and currentFileIndex, zero-based, follows the row.
		choose(list, 2);
		AppHost.await(() -> "Night Drive".equals(host.set.title()) && "Night Drive".equals(PlayerSlots.titleText.text), 10000);
		assertTrue(host.set.received().contains("40 15"));
		AppHost.await(() -> main.playerView.currentFileIndex == 2, 10000);
	}

	/**
	 * Nothing on the screen opens the preset list now (message 23, its only sender, opens the DAB
	 * scan dialog), so the test opens it as that message did.
	 */
	@Test
	public void presetListShowsTheSetsPresetsAndARowSelectsIt() throws Exception {
		main = host.startConnected();
		source(0x81, 96);

		main.showPresetListDialog();
		AppHost.await(() -> main.presetItems.size() == 4, 10000);
		assertTrue(host.set.received().contains("00 0D"));
		ListView list = (ListView) main.presetListDialog.findViewById(R.id.file_list);
		// The set's presets are shown as padded text, e.g. 87.5 as "087.5".
		assertEquals("087.5", row(list, 0));
		assertEquals("190.1", row(list, 1));

		// Row 1 tunes the set to 90100, the screen shows 90.1, and the preset text is 02, one more
		// than the row.
		choose(list, 1);
		AppHost.await(() -> host.set.frequency() == 90100 && "90.1".equals(PlayerSlots.frequencyText.text), 10000);
		assertTrue(host.set.received().contains("81 33"));
		assertEquals("02", PlayerSlots.presetText.text);
	}

	@Test
	public void copyAllToAChosenPlaceFollowsTheSetToTheEndAndCancelShowsTheCancelDialog() throws Exception {
		main = host.startConnected();
		AppHost.await(() -> PlayerView.storageStates[2] == 2 && PlayerView.storageStates[1] == 2, 10000);

		host.tap(main.playerView.layout.recButton[0]);
		assertTrue(showing(main.copyDialog));
		ListView options = (ListView) main.copyDialog.findViewById(R.id.copy_list);
		// Three copy options; row 2 is copyAll in the current language.
		assertEquals(3, options.getAdapter().getCount());
		assertEquals(main.copyAll[main.languageIndex], options.getAdapter().getItem(2));
		choose(options, 2);
		main.copyDialog.findViewById(R.id.bt_ok).performClick();
		AppHost.run(100);

		// USB1 and SD: the destination step asks where
		assertFalse(showing(main.copyDialog));
		assertTrue(showing(main.mediaSelectDialog));
		assertEquals(main.selectLocation[main.languageIndex], ((TextView) main.mediaSelectDialog.findViewById(R.id.title)).getText().toString());
		ListView places = (ListView) main.mediaSelectDialog.findViewById(R.id.copy_list);
		// Row 1 of the places is SD.
		assertEquals("SD", places.getAdapter().getItem(1));
		choose(places, 1);
		main.mediaSelectDialog.findViewById(R.id.bt_ok).performClick();
		AppHost.await(() -> showing(main.copyingDialog) && main.busyIndicator.getProgress() > 0, 8000);
		assertTrue(host.set.copying());
		assertTrue(host.set.received().contains("00 11"));
		// Progress rises 20 per file out of five, so 40 means two files done and the text starts
		// "2/5 ".
		int done = main.busyIndicator.getProgress() / 20;
		assertTrue(main.fileNumberText.getText().toString().startsWith(done + "/5 "));

		AppHost.await(() -> showing(main.copyCompleteDialog), 10000);
		assertFalse(showing(main.copyingDialog));
		// The complete dialog closes itself within these 2.2 s.
		AppHost.run(2200);
		assertFalse(showing(main.copyCompleteDialog));

		// a second copy of all, cancelled while it runs
		host.tap(main.playerView.layout.recButton[0]);
		choose((ListView) main.copyDialog.findViewById(R.id.copy_list), 2);
		main.copyDialog.findViewById(R.id.bt_ok).performClick();
		AppHost.run(100);
		main.mediaSelectDialog.findViewById(R.id.bt_ok).performClick();
		AppHost.await(() -> showing(main.copyingDialog), 10000);
		main.copyingDialog.findViewById(R.id.bt_cancel).performClick();
		AppHost.await(() -> showing(main.copyCancelDialog), 10000);
		// Cancel stops the set's copy and replaces the copying dialog with the cancel dialog.
		assertFalse(host.set.copying());
		assertFalse(showing(main.copyingDialog));
	}

	@Test
	public void recKeyOnTheTunerOrAnExternalSourceRecordsWithTheSetsTimeAndStopsOnTheSecondPress() throws Exception {
		main = host.startConnected();
		AppHost.await(() -> PlayerView.storageStates[2] == 2, 10000);
		source(0x81, 96);

		host.tap(main.playerView.layout.recButton[0]);
		AppHost.await(() -> host.set.recording() && PlayerView.recording, 10000);
		assertTrue(host.set.received().contains("00 10"));
		// 65 s on the set's recording clock reads as 01:05; compareTo accepts any later text too.
		host.set.elapse(65);
		AppHost.await(() -> "01:05".compareTo(PlayerSlots.recordTimeText.text) <= 0, 10000);

		host.tap(main.playerView.layout.recButton[0]);
		AppHost.await(() -> !host.set.recording() && !PlayerView.recording, 10000);

		// an external source (AUDIO IN) records on the same key
		source(0x50, 97);
		host.tap(main.playerView.layout.recButton[0]);
		AppHost.await(() -> host.set.recording() && PlayerView.recording, 10000);
		host.tap(main.playerView.layout.recButton[0]);
		AppHost.await(() -> !host.set.recording() && !PlayerView.recording, 10000);
	}

	@Test
	public void oneDestinationCopiesAtOnceAndWithoutUsbTheHintShows() throws Exception {
		main = host.startConnected();
		AppHost.await(() -> PlayerView.storageStates[2] == 2, 10000);
		PlayerView.mediaSupported[8] = false; // a set with USB1 only

		host.tap(main.playerView.layout.recButton[0]);
		main.copyDialog.findViewById(R.id.bt_ok).performClick();
		AppHost.await(() -> host.set.copying(), 10000);
		// With USB1 as the only destination, the place dialog is skipped and copying starts at
		// once.
		assertFalse(showing(main.mediaSelectDialog));

		AppHost.await(() -> showing(main.copyCompleteDialog), 8000);
		AppHost.await(() -> !showing(main.copyCompleteDialog), 10000);
		PlayerView.storageStates[2] = 0; // USB1 removed
		host.tap(main.playerView.layout.recButton[0]);
		assertFalse(showing(main.copyDialog));
		// With USB1 gone the copy dialog does not open and the hint shows as a toast.
		assertEquals(main.usbRecordingHint[main.languageIndex], ShadowToast.getTextOfLatestToast());
	}
}
