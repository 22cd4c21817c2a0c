/*
 * Wraps a connected BluetoothSocket. The constructor takes its streams once, and run() loops
 * reading up to 1024 bytes at a time, passing each chunk to service.view.writeBuffer. sendPacket
 * frames and writes commands on whatever thread calls it. A failed read or end of stream calls
 * service.connectionLost and ends the loop. close() closes the socket, which also makes a blocked
 * read in run() fail and leave by that same path.
 */
package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BluetoothIoThread extends Thread
{
	final BluetoothAudioController service;	
	private final BluetoothSocket socket;
	private final InputStream inputStream;
	private final OutputStream outputStream;

	public BluetoothIoThread(BluetoothAudioController service, BluetoothSocket socket)
	{
		super();
		this.service = service;
		OutputStream tmpOut = null;
		this.socket = socket;
		InputStream tmpIn = null;
		
		// A failure here is only logged, and the stream whose getter did not succeed stays null.
		try
		{			
			tmpIn = socket.getInputStream();
			tmpOut = socket.getOutputStream();
		} catch(IOException e)
		{
			if(this.service.debug)
			{
				Log.e(this.service.logTag, "데이터를 받아오는데 실패하였습니다", e);
			}	
		}
		
		this.inputStream = tmpIn;
		this.outputStream = tmpOut;
	}
	
	public void close()
	{
		try
		{
			socket.close();
			
			try
			{
				// Blocks the calling thread for one second after the socket closes. An interrupt
				// during the sleep is swallowed.
				Thread.sleep(1000);
				
			}
			catch(Exception ex){}
		} catch (IOException e)
		{
			if(this.service.debug)
			{
				Log.e(this.service.logTag, "접속된 소켓 종료에 실패했습니다.", e);
			}
		}
	}
	
	/**
	 * Frame layout is 'A', 'T', packetType, bufferSize, cmdSize, cmdSize command bytes, then a
	 * checksum; each int argument keeps only its low byte, and cmdBuff must hold at least cmdSize
	 * bytes. The checksum is the two's-complement negation of cmdSize plus every command byte, so
	 * the bytes from index 4 to the end sum to 0 mod 256. Example: cmdSize 2 and cmd {0x10, 0x20}
	 * give a sum of 0x32 and a checksum of 0xCE.
	 */
	public void sendPacket(int packetType, int bufferSize, int cmdSize, byte[] cmdBuff)
	{
		byte sbuf[] = new byte[cmdSize + 6];
		byte chksum = (byte) cmdSize;
		sbuf[0] = (byte)'A';
		sbuf[1] = (byte)'T';
		sbuf[2] = (byte)packetType;
		sbuf[3] = (byte)bufferSize;
		sbuf[4] = (byte)cmdSize;
		
		// With no command bytes the sum is 0, so the 6-byte frame ends in a 0 checksum.
		if(cmdSize > 0 )
		{
			for ( int i = 0; i < cmdSize; i++)
			{
				sbuf[i + 5] = cmdBuff[i];
				chksum += cmdBuff[i];
			}
			int temp = ~chksum;
			sbuf[cmdSize + 5] = (byte) (temp + 1);
		} else {
			int temp = ~chksum;
			sbuf[5] = (byte)(temp + 1);
		}
			
		try
		{
			// A write failure is only logged, and the caller is not told.
			this.outputStream.write(sbuf, 0, sbuf.length);
		} catch(IOException e)
		{
			if(this.service.debug)
			{
				Log.e(this.service.logTag, "Exception during write", e);
			}
		}
		
		if(this.service.debug)
		{
			String str = "BT SendData:";
			for(int i = 0; i < sbuf.length; i++)
				str += " " + Integer.toHexString(sbuf[i] & 255) ;
			Log.i(this.service.logTag, str);
		}
	}
	
	@Override
	public void run()
	{
		// The same array is reused for every read. writeBuffer gets it together with the count of
		// valid bytes and must take what it needs before the next read.
		byte[] buffer = new byte[1024];
		int bytes;
		
		while (true)
		{
			try
			{
				String inputData = "";
				
				bytes = this.inputStream.read(buffer);
				// -1: the set closed its side, the same lost link as a failed read.
				if(bytes < 0)
				{
					throw new IOException("end of stream");
				}
				if(service.debug)
				{
					for(int i =0; i < bytes; i++)
					{
						inputData += " " + Integer.toHexString(buffer[i] & 255);
					}
					Log.i(this.service.logTag, "Input Data: " + inputData);
				}
				
				this.service.view.writeBuffer(bytes, buffer);
			}
			catch(IOException e)
			{
				this.service.connectionLost();
				break;
			}
		}
	}
}
