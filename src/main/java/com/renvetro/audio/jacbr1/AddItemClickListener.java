package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Handles confirmation of the new-playlist dialog. It rejects empty, all-space and duplicate
 * names, and otherwise creates the table and stores the name.
 */
class AddItemClickListener implements View.OnClickListener {
	
	final PlayListControl outer;
	
	AddItemClickListener(PlayListControl outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		if(outer.debugLog)
			Log.w(outer.logTag, "OK Button Test");
		

		outer.vibrateIfEnabled();        		
		EditText nameInput= (EditText) outer.newPlaylistDialog.findViewById(R.id.editText1);
		String name = nameInput.getText().toString();

		
		// 공백 존재 여부 체크
		for (int i = 0 ; i < name.length() ; i++)
		{
			// Counts spaces into outer.spaceCount. If the count equals the name length, the name
			// is all spaces and is rejected. The counter is reset to 0 further down.
			if(name.charAt(i) == ' ')
			{
				outer.spaceCount += 1;
			}
			
		}        		
		
	  
		if(nameInput.getText().length() > 0 && outer.spaceCount != nameInput.getText().length())
		{
			// Looks for a duplicate among the existing names, in any letter case, as table names
			// have none. duplicateName marks a match and is reset after either branch.
			for (int j = 0 ; j < MediaLibrary.playlistNames.size() ; j++)
			{
				if(MediaLibrary.playlistNames.get(j) != null && MediaLibrary.playlistNames.get(j).equalsIgnoreCase(""+nameInput.getText()))
				{
					outer.duplicateName = true;
					break;
				}
				
			}
			
			if(outer.duplicateName == false)
			{		
				// DB 연결 부분
				outer.dbHelper.open();
				outer.dbHelper.createTable(""+nameInput.getText());// DB 테이블 작성부분
				MediaLibrary.playlistCount++;
				outer.dbHelper.close();
				
				
				int size = MediaLibrary.playlistNames.size();
				
				if(MediaLibrary.playlistsReordered == true)
				{
					MediaLibrary.playlistOrder.add(""+ nameInput.getText());
				}
				
				// The name is stored at slot "procedure" + the old count. With 3 names it goes to
				// procedure3.
				outer.procStore.putValue(outer, "procedure" + size, ""+nameInput.getText());
				PlayListControl.playlistAdapter.notifyDataSetChanged();
			}
			
			else
			{
				Toast.makeText(outer.getApplicationContext(), "중복된 이름이 있습니다.", Toast.LENGTH_LONG).show();
			}		        		
		}
		else
		{
			Toast.makeText(outer.getApplicationContext(), "이름을 입력해 주세요", Toast.LENGTH_LONG).show();
		}
		
		outer.duplicateName = false;
		
		outer.loadPlaylists();         		
		outer.spaceCount = 0;
		
		outer.setEmptyViewVisible(1);

		InputMethodManager mgr = (InputMethodManager) outer.getSystemService(Context.INPUT_METHOD_SERVICE); 
		mgr.hideSoftInputFromWindow(v.getWindowToken(), 0); 
		// addSelectedSongs(0) is called only when the list holds exactly one entry and some text
		// was typed.
		if(PlayListControl.playlistAdapter.getCount() == 1 && nameInput.getText().length() != 0)
		{
			outer.addSelectedSongs(0);
		}
		
		outer.newPlaylistDialog.dismiss();

		
	}
	
}
