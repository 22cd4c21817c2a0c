package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;

public class PlayerView extends View implements UiStrings
{
	Context context;
	int screenWidth;
	int touchX;
	int touchY;
	Canvas canvas;
	/**
	 * One player is shared by every PlayerView, so each new track has to reset it before
	 * setDataSource; MediaPlayer takes a new source only from its idle state.
	 */
	static MediaPlayer mediaPlayer = new MediaPlayer();
	static boolean alarmArmed = false;
	int channelIndex2;
	boolean channelUpdated = false;
	boolean hasIoError = false;
	boolean inPlaySound = false;
	WatchBufferThread renderer; 

	boolean isPreview = false;
	Timer clockTimer;
	Handler uiHandler;

	boolean debugEnabled = false;
	String logTag = "MCS_LOGIC";
	int bandCount = 3;

	boolean btPlayPending;
	static int currentMode;
	static int mobilePlayState;
	double scaleX;
	double scaleY;

	/**
	 * width and height act as the right and bottom edges. With offsetX 10, width 50 and x 100, the
	 * bitmap fills 110 to 150. A null paint means a new filtered paint on each call.
	 */
	public void drawSpriteAt(BitmapInfo bitmap, int x, int y, Paint paint)
	{
		if (paint == null)
		{
			Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.offsetX + x, bitmap.offsetY + y, bitmap.width + x, bitmap.height + y), defaultPaint);
		}
		else
		{
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.offsetX + x, bitmap.offsetY + y, bitmap.width + x, bitmap.height + y), paint);
		}
	}

	public void drawSprite(BitmapInfo bitmap, Paint paint)
	{
		if (paint == null)
		{
			Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.offsetX,bitmap.offsetY,bitmap.width, bitmap.height),defaultPaint);
		}
		else
		{
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.offsetX,bitmap.offsetY,bitmap.width, bitmap.height), paint);
		}
	}

	public void playSong(String songpath)
	{
		inPlaySound = true;
		FileInputStream fileInputStream;

		if(debugEnabled) Log.w(logTag, "In PlaySound(), songpath: "+songpath);

		if ( songpath != null)
		{
			alarmArmed = false;
			
			try
			{
				// Fix the index before scanCount can change below, so the album, the check flag
				// and the log all use one position.
				MediaLibrary.scanIndex=MediaLibrary.scanCount;
				// 파일 이름 설정
				MediaLibrary.pendingTitle = (MediaLibrary.pathCount==5) ? songpath: "null";
				MediaLibrary.pendingAlbum = (MediaLibrary.pathCount==5)?(String)MediaLibrary.pendingAlbumTitles.get(MediaLibrary.scanIndex):"null";

				if(MediaLibrary.albumCount==5)
				{
					if(debugEnabled) Log.i(logTag, "song size : "+MediaLibrary.pendingPaths.size());
					if(debugEnabled) Log.i(logTag, "delect size : "+MediaLibrary.lastSortMode);
					if(MediaLibrary.trackChecked[MediaLibrary.scanIndex]==false)
					{
						if(debugEnabled) Log.i(logTag, ""+MediaLibrary.pendingAlbum);
						btPlayPending=true;

						mediaPlayer.reset();

						if(debugEnabled)
							Log.i(logTag, "SongPath: "+songpath);
						fileInputStream = new FileInputStream(songpath); // 파일 스트림 생성
						FileDescriptor fd = fileInputStream.getFD();
						mediaPlayer.setDataSource(fd);

						mediaPlayer.prepare(); // 음악 준비
						// The track is only prepared, and starts only when mobilePlayState is 2.
						if (mobilePlayState==2)
							mediaPlayer.start();
					}

					// Timer 11 is started afresh whether or not clockTimer already exists.
					if (clockTimer == null)
					{
						startTimer(11);
					}
					else
					{
						stopTimer(11);
						startTimer(11);
					}

					if(debugEnabled)
						Log.i(logTag, "position : "+MediaLibrary.scanCount);
					
					if (MediaLibrary.pendingPaths.size()==MediaLibrary.lastSortMode)
					{
						Toast.makeText(context, "노래가 존재하지 않습니다.", Toast.LENGTH_SHORT).show();
						mediaPlayer.stop();
						stopTimer(11);
					}
					else
					{
						if(debugEnabled)	Log.i(logTag, "temp print, lt.nowposition="
								+ MediaLibrary.scanIndex + ", lt.check_delete_play[lt.nowposition]="
								+ MediaLibrary.trackChecked[MediaLibrary.scanIndex]
								+ ", lt.currentPosition++=" + (MediaLibrary.scanCount + 1));
						// A checked track is skipped. scanCount moves on and wraps past the end
						// (size 4, scanCount 3 becomes 4, then 0), and this method recurses with
						// that path.
						if (MediaLibrary.trackChecked[MediaLibrary.scanIndex]==true)
						{
							MediaLibrary.scanCount++;
							if (MediaLibrary.pendingPaths.size()==MediaLibrary.scanCount)
								MediaLibrary.scanCount=0;

							playSong((String)MediaLibrary.pendingPaths.get(MediaLibrary.scanCount));
						}// end if
					}// end if
					
				} // end if
				else
				{
					mediaPlayer.reset();

					if(debugEnabled)
						Log.i(logTag, "SongPath: "+songpath);
					// IOException is caught here, so on this path playback still starts, the timer
					// restarts and the completion listener is set.
					try
					{
						fileInputStream = new FileInputStream(songpath); // 파일 스트림 생성
						FileDescriptor fd = fileInputStream.getFD();
						mediaPlayer.setDataSource(fd);

						mediaPlayer.prepare(); // 음악 준비
					}
					catch (IOException e)
					{
						hasIoError = true;
					}

					if (mobilePlayState==2)
						mediaPlayer.start();

					if (clockTimer == null)
					{
						startTimer(11);
					}
					else
					{
						stopTimer(11);
						startTimer(11);
					}
					if(debugEnabled)
						Log.i(logTag, "mp3 start" );
					if(debugEnabled)
						Log.i(logTag, "View currentPosition:"+MediaLibrary.scanCount);
					
				}
		
				//Handling Completion Event of MediaPlayer
				mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
			}
			catch (IOException e)
			{
				// In the albumCount==5 branch, a load failure lands here, which skips the timer
				// restart and the completion listener.
				if(debugEnabled)
					Log.e(logTag,""+e);
			}
			
			// This reset runs after every attempt, including a failed one.
			channelIndex2=0;
			channelUpdated = false;
			isPreview=false;

			stopTimer(9);
			stopTimer(10);
		}
		inPlaySound = false;
	}

	public void sendAudioBuffer(byte [] buffer)
	{
		// UI 핸들러에 오디오 데이터 전송
		Bundle data= new Bundle();
        Message msg = uiHandler.obtainMessage(30);

        data.putByteArray("buffer", buffer);

        msg.setData(data);
        uiHandler.sendMessage(msg);
	}
	
	/**
	 * Edges are inclusive.
	 */
	boolean isTouchInRect(int left, int right, int top, int bottom)
	{
		if (touchX < left || touchX > right)
			return false;
		if (touchY < top || touchY > bottom)
			return false;

		return true;
	}
}
