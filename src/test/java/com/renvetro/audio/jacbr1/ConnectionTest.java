/*
 * Drives MainControl through connecting against AppHost's phone and AudioSetStandIn sets:
 * auto-connect to the one bonded set, the connect dialog's scan, switch and disconnect, the search
 * dialog when zero or several sets are bonded, failed connects and their dialogs, a link the set
 * ends, and Bluetooth off at start. @Config installs AppHost.PagedSocket, so every connect pauses
 * and fails for addresses in outOfReach. Each test clears the app's static device lists and
 * connecting flag first and closes the host after. A connect counts as done once the wired set has
 * received "0D 08".
 */
package com.renvetro.audio.jacbr1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.renvetro.audio.jacbr1.stubs.AudioSetStandIn;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Connecting to the set, choosing another, losing the link, Bluetooth off at start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PagedSocket.class)
public class ConnectionTest {
	/**
	 * A second set that these tests only reach through discovery; it is never bonded.
	 */
	static final String OTHER_ADDRESS = "C8:84:47:65:43:21";
	static final String OTHER_NAME = "JACBR1 Kitchen";
	final AppHost host = new AppHost();

	@Before
	public void freshProcess() {
		// the app keeps its device lists and connecting flag in statics; a new process has them empty
		MainControl.devices.clear();
		MainControl.extraEntries.clear();
		MainControl.isConnecting = false;
	}

	@After
	public void close() {
		// Runs after every test, passed or failed, so no set or link thread carries into the next
		// one.
		host.close();
	}

	@Test
	public void autoConnectsToTheOneBondedSetAndEnablesTheButtons() throws Exception {
		MainControl main = host.startConnected();

		assertTrue(ShadowToast.showedToast("Connected to " + AppHost.SET_NAME));
		assertEquals(AppHost.SET_NAME, PlayerView.deviceName);
		assertFalse(main.connectingDialog.isShowing());
		// Every one of these commands must have reached the set; order and repeats are not
		// checked.
		assertTrue(host.set.received().containsAll(Arrays.asList("00 0F", "00 0A", "00 0B", "00 04", "00 06", "0D 08")));
		assertTrue(PlayerView.connected);
		// Only the first entry of buttonEnabled's first row is checked.
		assertTrue(PlayerView.buttonEnabled[0][0]);
	}

	@Test
	public void connectDialogScansConnectsToAnotherSetAndDisconnects() throws Exception {
		MainControl main = host.startConnected();
		settingsRow(host, 0);
		// The connect dialog lists Disconnect first, then known sets; row 1 is checked because it
		// is the connected set.
		assertEquals(Arrays.asList("Disconnect", AppHost.SET_NAME), main.listItems);
		assertEquals(1, main.bodyList.getCheckedItemPosition());
		// OK on the set already connected does not reconnect; the app only shows this toast.
		button(main.activeDialog, R.id.bt_ok);
		assertTrue(ShadowToast.showedToast("connect device address of same"));

		settingsRow(host, 0);
		button(main.activeDialog, R.id.bt_scan);
		// 300 ms lets the scan start before discovery is checked.
		AppHost.run(300);
		assertTrue(host.adapter.isDiscovering());
		found(OTHER_ADDRESS, OTHER_NAME);
		assertEquals(Arrays.asList("Disconnect", AppHost.SET_NAME, OTHER_NAME), main.listItems);
		// Row 2 is the found set, after Disconnect and the bonded set.
		click(main.bodyList, 2);
		button(main.activeDialog, R.id.bt_ok);
		AudioSetStandIn other = new AudioSetStandIn();
		host.awaitWired(other);
		AppHost.await(() -> other.received().contains("0D 08"), 15000);
		// The first set has received "00 02" by the time the new link is up.
		assertTrue(host.set.received().contains("00 02"));
		assertTrue(ShadowToast.showedToast("Connected to " + OTHER_NAME));
		assertEquals(OTHER_NAME, PlayerView.deviceName);

		settingsRow(host, 0);
		// Row 0 is Disconnect; the wait below needs both the empty device name text and an empty
		// macAddress.
		click(main.bodyList, 0);
		button(main.activeDialog, R.id.bt_ok);
		AppHost.await(() -> "No Device Connected".equals(PlayerView.deviceName) && main.macAddress.isEmpty(), 5000);
		assertTrue(other.received().contains("00 02"));
		// Stopped here because host.close() stops only host.set.
		other.stop();
	}

	@Test
	public void withNoBondedSetTheSearchListsAFoundSetThatConnects() throws Exception {
		host.phone();
		// No bonded set means the app opens the search dialog instead of auto-connecting.
		shadowOf(host.adapter).setBondedDevices(new HashSet<>());
		MainControl main = host.start();
		AppHost.await(() -> main.deviceSearchDialog != null && main.deviceSearchDialog.isShowing(), 5000);
		assertTrue(host.adapter.isDiscovering());
		found(AppHost.SET_ADDRESS, AppHost.SET_NAME);
		assertEquals(Collections.singletonList(AppHost.SET_NAME), main.listItems);

		// Rescan empties the list and restarts discovery, so the set has to be found again before
		// it can be chosen.
		button(main.deviceSearchDialog, R.id.bt_rescan);
		AppHost.run(300);
		assertTrue(main.listItems.isEmpty());
		assertTrue(host.adapter.isDiscovering());
		found(AppHost.SET_ADDRESS, AppHost.SET_NAME);
		click(main.bodyList, 0);
		button(main.deviceSearchDialog, R.id.bt_ok);
		// OK closes the search dialog at once, before the connect finishes.
		assertFalse(main.deviceSearchDialog.isShowing());
		host.awaitWired();
		AppHost.await(() -> host.set.received().contains("0D 08"), 15000);
		assertTrue(ShadowToast.showedToast("Connected to " + AppHost.SET_NAME));
	}

	@Test
	public void withSeveralBondedSetsTheChosenSearchRowConnectsToThatSet() throws Exception {
		host.phone();
		BluetoothDevice second = host.adapter.getRemoteDevice("00:1F:47:00:00:02");
		shadowOf(second).setName("JACBR1 Bedroom");
		// With two bonded sets the app opens the search dialog rather than picking one.
		shadowOf(host.adapter).setBondedDevices(new HashSet<>(Arrays.asList(host.setDevice, second)));
		MainControl main = host.start();
		AppHost.await(() -> main.deviceSearchDialog != null && main.deviceSearchDialog.isShowing(), 5000);
		found(OTHER_ADDRESS, OTHER_NAME);
		// Found by name, because the bonded sets come from a HashSet whose order is not fixed.
		click(main.bodyList, main.listItems.indexOf(OTHER_NAME));
		button(main.deviceSearchDialog, R.id.bt_ok);
		// awaitWired() wires host.set to whatever device the app chose, so the toast's name is
		// what shows the chosen row was used.
		host.awaitWired();
		AppHost.await(() -> host.set.received().contains("0D 08"), 15000);
		assertTrue(ShadowToast.showedToast("Connected to " + OTHER_NAME));
	}

	@Test
	public void aFailedConnectOpensTheFailDialogAndRetryConnects() throws Exception {
		MainControl main = startWithTheSetOutOfReach();
		assertFalse(main.connectingDialog.isShowing());
		// A failed connect also clears the static connecting flag.
		assertFalse(MainControl.isConnecting);

		// Cleared before Retry so PagedSocket's next connect succeeds.
		AppHost.outOfReach.clear();
		button(main.connectFailDialog, R.id.bt_retry);
		assertFalse(main.connectFailDialog.isShowing());
		host.awaitWired();
		AppHost.await(() -> host.set.received().contains("0D 08"), 15000);
		assertTrue(ShadowToast.showedToast("Connected to " + AppHost.SET_NAME));
		assertFalse(main.connectingDialog.isShowing());
	}

	@Test
	public void cancelOnTheFailDialogGoesBackToTheDialogThatBeganTheConnect() throws Exception {
		MainControl main = startWithTheSetOutOfReach();
		button(main.connectFailDialog, R.id.bt_cancel);
		AppHost.run(100);
		// Cancel after the failed auto-connect goes back to the search dialog, with discovery
		// running and the bonded set listed.
		assertTrue(main.deviceSearchDialog.isShowing());
		assertTrue(host.adapter.isDiscovering());
		assertEquals(Collections.singletonList(AppHost.SET_NAME), main.listItems);
		button(main.deviceSearchDialog, R.id.bt_cancel);
		assertFalse(main.deviceSearchDialog.isShowing());
		assertFalse(host.adapter.isDiscovering());

		// A second failure, this time begun from the connect dialog's row 1, must return to that
		// dialog instead.
		settingsRow(host, 0);
		click(main.bodyList, 1);
		button(main.activeDialog, R.id.bt_ok);
		// outOfReach still holds the set, so this connect fails too.
		AppHost.await(() -> main.connectFailDialog.isShowing(), 10000);
		button(main.connectFailDialog, R.id.bt_cancel);
		AppHost.run(100);
		assertTrue(main.activeDialog.isShowing());
		assertEquals(Arrays.asList("Disconnect", AppHost.SET_NAME), main.listItems);
	}

	@Test
	public void aSetFoundAfterAFailedAutoConnectConnectsFromItsOwnSearchRow() throws Exception {
		MainControl main = startWithTheSetOutOfReach();
		button(main.connectFailDialog, R.id.bt_cancel);
		AppHost.run(100);
		// With the search dialog back, a set found now is listed after the bonded one.
		found(OTHER_ADDRESS, OTHER_NAME);
		assertEquals(Arrays.asList(AppHost.SET_NAME, OTHER_NAME), main.listItems);
		click(main.bodyList, 1);
		button(main.deviceSearchDialog, R.id.bt_ok);
		AudioSetStandIn other = new AudioSetStandIn();
		host.awaitWired(other);
		AppHost.await(() -> other.received().contains("0D 08"), 15000);
		assertTrue(ShadowToast.showedToast("Connected to " + OTHER_NAME));
		other.stop();
	}

	@Test
	@Config(qualifiers = "land")
	public void backOnTheConnectingDialogClosesItAndAsksToExitWhileTheConnectGoesOn() throws Exception {
		host.phone();
		MainControl main = host.start();
		AppHost.await(() -> main.connectingDialog != null && main.connectingDialog.isShowing(), 5000);
		// landscape sizes the dialog's own progress bar
		assertEquals((int) (70D * main.playerView.appliedScale), main.connectingDialog.findViewById(R.id.progressBar1).getLayoutParams().width);
		// Back goes to the dialog itself as a down and an up, as a key press would.
		main.connectingDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.connectingDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppHost.run(200);
		assertFalse(main.connectingDialog.isShowing());
		assertTrue(main.exitDialog.isShowing());
		// The connect begun before Back still completes.
		host.awaitWired();
		AppHost.await(() -> host.set.received().contains("0D 08"), 15000);
		assertTrue(ShadowToast.showedToast("Connected to " + AppHost.SET_NAME));
	}

	@Test
	public void aLinkTheSetEndsIsLostAndALaterConnectWorks() throws Exception {
		MainControl main = host.startConnected();
		// The set ends the link from its side.
		host.set.hangUp();
		AppHost.await(() -> ShadowToast.showedToast("Device connection was lost"), 5000);
		assertFalse(PlayerView.connected);
		assertEquals("No Device Connected", PlayerView.deviceName);
		assertEquals("", main.macAddress);

		settingsRow(host, 0);
		// Row 1 is the set known from before the loss.
		click(main.bodyList, 1);
		button(main.activeDialog, R.id.bt_ok);
		host.awaitWired();
		// A "0D 08" later than the first shows a new handshake, not the one from start-up.
		AppHost.await(() -> PlayerView.connected && host.set.received().lastIndexOf("0D 08") > host.set.received().indexOf("0D 08"), 15000);
		assertEquals(AppHost.SET_NAME, PlayerView.deviceName);
	}

	@Test
	public void bluetoothOffAtStartIsTurnedOnOnRequestThenConnects() throws Exception {
		host.phone();
		// Bluetooth off at start makes the app ask for it with ACTION_REQUEST_ENABLE.
		shadowOf(host.adapter).setEnabled(false);
		MainControl main = host.start();
		AppHost.run(200);
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
		assertEquals(997, request.requestCode);
		assertTrue(MainControl.bluetoothEnablePending);

		// The adapter is turned on before RESULT_OK is handed back, as the system would have done.
		shadowOf(host.adapter).setEnabled(true);
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
		host.awaitWired();
		AppHost.await(() -> host.set.received().contains("0D 08"), 15000);
		assertTrue(ShadowToast.showedToast("Connected to " + AppHost.SET_NAME));
		assertFalse(MainControl.bluetoothEnablePending);
	}

	/** Starts the app with the one bonded set out of reach, until the auto-connect's fail dialog shows. */
	MainControl startWithTheSetOutOfReach() throws Exception {
		host.phone();
		// Added before start() so the very first auto-connect already fails.
		AppHost.outOfReach.add(AppHost.SET_ADDRESS);
		MainControl main = host.start();
		AppHost.await(() -> main.connectFailDialog != null && main.connectFailDialog.isShowing(), 10000);
		return main;
	}

	/** Taps the settings tab where PlayerView draws it, then a row of the settings menu. */
	static void settingsRow(AppHost host, int row) throws Exception {
		MainControl main = host.main;
		// settingButton[0] is the area PlayerView gives the settings tab; tap() touches its
		// middle.
		host.tap(main.playerView.layout.settingButton[0]);
		click(main.settingsList, row);
		AppHost.run(100);
	}

	static void click(ListView list, int position) {
		// The row's view comes from the adapter and the list's own item id is passed, as a tap
		// would give them.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
	}

	static void button(Dialog dialog, int id) throws Exception {
		dialog.findViewById(id).performClick();
		// 100 ms lets the click's posted work run before the caller checks.
		AppHost.run(100);
	}

	/** What the phone's discovery reports when it finds a set. */
	void found(String address, String name) throws Exception {
		BluetoothDevice device = host.adapter.getRemoteDevice(address);
		shadowOf(device).setName(name);
		// ACTION_FOUND carries the device and name extras to whatever receiver the app registered
		// for discovery.
		Intent intent = new Intent(BluetoothDevice.ACTION_FOUND);
		intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
		intent.putExtra(BluetoothDevice.EXTRA_NAME, name);
		host.app.sendBroadcast(intent);
		AppHost.run(100);
	}
}
