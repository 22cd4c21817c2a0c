/*
 * Handles the Done key in the new-playlist dialog. A name that is empty, all spaces, or a
 * case-insensitive match of an existing name only shows a message. Otherwise a table is created,
 * playlistCount grows, and the name is stored under "procedure" plus the current name count.
 * Either way the playlists reload, the keyboard hides and the dialog closes. If the chooser dialog
 * is open and the adapter then holds one playlist, the selected songs go to row 0.
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class PlaylistEditorActionListener implements TextView.OnEditorActionListener
{
	final PlayListControl control;
	
	PlaylistEditorActionListener(PlayListControl control) {
		this.control = control;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		if(actionId == EditorInfo.IME_ACTION_DONE)
		{
			control.vibrateIfEnabled();

			// 완료
			EditText editText = (EditText) control.newPlaylistDialog.findViewById(R.id.editText1);
			
			String data = editText.getText().toString();
			
			// spaceCount is a field on control that accumulates here. Example: "  " counts 2 of 2
			// characters, so it is rejected; only ' ' is counted.
			for(int i = 0; i < data.length(); i++) {
				if(data.charAt(i) == ' ')
					control.spaceCount++;
			}
			
			if(editText.getText().length() > 0 && control.spaceCount != editText.getText().length()) {
				for(int i = 0; i < MediaLibrary.playlistNames.size(); i++) {
					// duplicateName marks a duplicate name here, in any letter case, as table names
					// have none. It is reset below after every Done.
					if((MediaLibrary.playlistNames.get(i) != null) && (MediaLibrary.playlistNames.get(i).equalsIgnoreCase(data))) {
						control.duplicateName = true;
						break;
					}
				}
				
				if(!control.duplicateName) {
					control.dbHelper.open();
					control.dbHelper.createTable(editText.getText() + "");
					MediaLibrary.playlistCount++;
					control.dbHelper.close();
					
					// Taken before loadPlaylists. Example: with 3 names the key is "procedure3".
					int key = MediaLibrary.playlistNames.size();
					
					if (MediaLibrary.playlistsReordered) {
						MediaLibrary.playlistOrder.add(editText.getText() + "");
					}
					
					control.procStore.put(control, "procedure" + key, editText.getText() + "");
					PlayListControl.playlistAdapter.notifyDataSetChanged();
				}
				else {
					Toast.makeText(control.getApplicationContext(), "중복된 이름이 있습니다.", Toast.LENGTH_LONG).show();
				}
			}
			else {	// 텍스트 입력 안할 시 토스트 처리
				Toast.makeText(control.getApplicationContext(), "이름을 입력해 주세요", Toast.LENGTH_LONG).show();
			}
			
			control.duplicateName = false;
			control.loadPlaylists();
			// spaceCount must return to 0, or the next check counts leftover spaces.
			control.spaceCount = 0;
			control.setEmptyViewVisible(1);

			InputMethodManager imm = (InputMethodManager) control.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			
			// getCount() is read after loadPlaylists, so it includes the new playlist.
			if(PlayListControl.playlistAdapter.getCount() == 1 && editText.getText().length() != 0 && control.selectPlaylistDialog != null && control.selectPlaylistDialog.isShowing()) {
				control.addSelectedSongs(0);
				control.selectPlaylistDialog.dismiss();
			}

			control.newPlaylistDialog.dismiss();
			return true;
		}
		
		// Other editor actions are also reported as handled, so they get no default processing.
		return true;
	}
}
