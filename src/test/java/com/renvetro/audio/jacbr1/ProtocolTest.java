/*
 * Feeds raw bytes straight to PlayerView.writeBuffer and waits on the static level fields the
 * parser sets. This shows that the receive side resyncs after a stray byte and drops a frame with
 * a bad checksum before reading the next frame.
 */
package com.renvetro.audio.jacbr1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The receive side's frame rules: 'A' 'T' sync, length and checksum, one frame at a time. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
	final AppHost host = new AppHost();

	@After
	public void close() {
		host.close();
	}

	@Test
	public void strayBytesAndBadChecksumsAreSkippedAndTheNextFrameParses() throws Exception {
		host.phone();
		// With no bonded devices, the test's bytes are the only frames fed in.
		shadowOf(host.adapter).setBondedDevices(Collections.emptySet());
		MainControl main = host.start();
		PlayerView.activeButton = 1;
		// A lone 'A' before a USB1 volume frame (max 40, volume 20): the parser resyncs on "AT".
		byte[] stray = {0x41, 0x41, 0x54, 0x40, 0x02, 0x02, 0x28, 0x14, (byte) 0xC2};
		main.playerView.writeBuffer(stray.length, stray);
		AppHost.await(() -> PlayerView.deviceLevel == 20, 5000);
		// A frame whose checksum is wrong is dropped whole; the one after it is read.
		byte[] frames = {0x41, 0x54, 0x40, 0x02, 0x02, 0x28, 0x1E, 0x00, 0x41, 0x54, 0x40, 0x02, 0x02, 0x28, 0x0A, (byte) 0xCC};
		main.playerView.writeBuffer(frames.length, frames);
		// The wait for 10 shows the second frame was read, while the maximum of 40 carried by both
		// frames stays.
		AppHost.await(() -> PlayerView.deviceLevel == 10, 5000);
		assertEquals(40, PlayerView.volumeLevelMax);
	}
}
