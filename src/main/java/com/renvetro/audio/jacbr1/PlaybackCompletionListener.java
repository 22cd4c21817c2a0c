/*
 * Decides what happens when the shared MediaPlayer finishes a track, reading and writing state on
 * the PlayerView it was built with and on static MediaLibrary fields. After an error flag it only
 * steps back or forward depending on countdownSeconds, then clears hasIoError. With
 * localRepeatMode 1 it replays the entry at queuePosition. Otherwise it advances with playNext, or
 * pauses and marks playback ended once the last in-order entry or the last unplayed shuffled entry
 * is reached. MediaLibrary.queueView chooses which list length is used for that end test.
 */
package com.renvetro.audio.jacbr1;

import android.media.MediaPlayer;
import android.util.Log;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayerView player;

    PlaybackCompletionListener(PlayerView player) {
        super();
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Logging happens only when debugEnabled is set.
        if (this.player.debugEnabled) {
            Log.i(this.player.logTag, "oncompletionlistener");
        }
        // When hasIoError is set, all of the advance and repeat logic is skipped and the else
        // branch at the bottom runs instead.
        if(!this.player.hasIoError) {
            // localRepeatMode 1 goes to the else branch, which replays the entry at queuePosition; any other
            // value advances.
            if (this.player.localRepeatMode != 1) {
                if (this.player.debugEnabled) {
                    Log.w(this.player.logTag, "temp print, MP3.setOnCompletionListener - lt.Type_save_song: " + MediaLibrary.queueView + ", player_auto: " + this.player.repeatOn + ", player_random: " + this.player.shuffleOn);
                }
                // Serves as the loop counter for the played-flag count in every shuffle branch.
                int trackIndex;
                // When repeatOn is set the track advances here. Every later branch requires
                // !repeatOn, so below only the played-flag count runs.
                if (this.player.repeatOn) {
                    this.player.playNext();
                }
                // In random mode, stop once every track has been played
                switch (MediaLibrary.queueView) {
                    default: {
                        break;
                    }
                    // Each case repeats one logic over its own length: case 0 trackCount, 2
                    // artistSongCount, 5 playlistSongCount, 7 albumSongCount. Other queueView values do nothing.
                    case 0: {
                        if (!this.player.shuffleOn) {
                            // In order, advance while playingPosition is before the last entry. At the
                            // last entry, pause, set playbackEnded and mobilePlayState 1, and call
                            // stopTimer(11). A playingPosition past the end matches neither branch.
                            if (!this.player.repeatOn && MediaLibrary.playingPosition < MediaLibrary.trackCount - 1) {
                                // For example, with trackCount 10, playingPosition 3 moves on to
                                // the next track, while playingPosition 9 pauses.
                                this.player.playNext();
                            } else if (!this.player.shuffleOn && !this.player.repeatOn && MediaLibrary.playingPosition == MediaLibrary.trackCount - 1) {
                                // pause leaves the MediaPlayer in its paused state with the
                                // finished track still loaded, instead of releasing it.
                                PlayerView.mediaPlayer.pause();
                                PlayerView.playbackEnded = true;
                                PlayerView.mobilePlayState = 1;
                                this.player.stopTimer(11);
                            }
                        }
                        if (this.player.shuffleOn) {
                            // Random: flagged tracks are counted into playedCount, which must be 0
                            // on entry and is reset after each pass. playedFlags must cover
                            // indices 0 to trackCount - 1.
                            trackIndex = 0;
                            // The loop reads playedFlags from index 0 through trackCount - 1, so
                            // it needs a non-negative trackCount no larger than the array.
                            while (trackIndex <= MediaLibrary.trackCount - 1) {
                                if (PlayerView.playedFlags[trackIndex] == 1) {
                                    ++this.player.playedCount;
                                }
                                ++trackIndex;
                            }
                            // For example, with trackCount 5 and three flags set, playedCount is
                            // 3, which is less than 4, so another random track plays; with four
                            // flags set, playback pauses; with five, neither branch runs.
                            if (!this.player.repeatOn && this.player.playedCount < MediaLibrary.trackCount - 1) {
                                PlayerView.autoRandom = true;
                                this.player.playNext();
                                // The flag is set after playNext, so it marks the queuePosition
                                // playNext left, not the track that just ended.
                                PlayerView.playedFlags[MediaLibrary.queuePosition] = 1;
                            } else if (!this.player.repeatOn && this.player.playedCount == MediaLibrary.trackCount - 1) {
                                PlayerView.mediaPlayer.pause();
                                PlayerView.playbackEnded = true;
                                PlayerView.mobilePlayState = 1;
                                this.player.stopTimer(11);
                            }
                            // Reset so the next completion counts from zero; without it the count
                            // would grow across calls.
                            this.player.playedCount = 0;
                        }
                        break;
                    }
                    // The artist queue uses the same logic as case 0, measured against
                    // artistSongCount.
                    case 2: {
                        if (!this.player.shuffleOn) {
                            if (!this.player.repeatOn && MediaLibrary.playingPosition < MediaLibrary.artistSongCount - 1) {
                                this.player.playNext();
                            } else if (!this.player.shuffleOn && !this.player.repeatOn && MediaLibrary.playingPosition == MediaLibrary.artistSongCount - 1) {
                                PlayerView.mediaPlayer.pause();
                                PlayerView.playbackEnded = true;
                                PlayerView.mobilePlayState = 1;
                                this.player.stopTimer(11);
                            }
                        }
                        if (this.player.shuffleOn) {
                            trackIndex = 0;
                            while (trackIndex <= MediaLibrary.artistSongCount - 1) {
                                if (PlayerView.playedFlags[trackIndex] == 1) {
                                    ++this.player.playedCount;
                                }
                                ++trackIndex;
                            }
                            if (!this.player.repeatOn && this.player.playedCount < MediaLibrary.artistSongCount - 1) {
                                PlayerView.autoRandom = true;
                                this.player.playNext();
                                PlayerView.playedFlags[MediaLibrary.queuePosition] = 1;
                            } else if (!this.player.repeatOn && this.player.playedCount == MediaLibrary.artistSongCount - 1) {
                                PlayerView.mediaPlayer.pause();
                                PlayerView.playbackEnded = true;
                                PlayerView.mobilePlayState = 1;
                                this.player.stopTimer(11);
                            }
                            this.player.playedCount = 0;
                        }
                        break;
                    }
                    // The playlist queue uses the same logic, measured against playlistSongCount.
                    case 5: {
                        if (!this.player.shuffleOn) {
                            if (!this.player.repeatOn && MediaLibrary.playingPosition < MediaLibrary.playlistSongCount - 1) {
                                this.player.playNext();
                            } else if (!this.player.shuffleOn && !this.player.repeatOn && MediaLibrary.playingPosition == MediaLibrary.playlistSongCount - 1) {
                                PlayerView.mediaPlayer.pause();
                                PlayerView.playbackEnded = true;
                                PlayerView.mobilePlayState = 1;
                                this.player.stopTimer(11);
                            }
                        }
                        if (this.player.shuffleOn) {
                            trackIndex = 0;
                            while (trackIndex <= MediaLibrary.playlistSongCount - 1) {
                                if (PlayerView.playedFlags[trackIndex] == 1) {
                                    ++this.player.playedCount;
                                }
                                ++trackIndex;
                            }
                            if (!this.player.repeatOn && this.player.playedCount < MediaLibrary.playlistSongCount - 1) {
                                PlayerView.autoRandom = true;
                                this.player.playNext();
                                PlayerView.playedFlags[MediaLibrary.queuePosition] = 1;
                            } else if (!this.player.repeatOn && this.player.playedCount == MediaLibrary.playlistSongCount - 1) {
                                PlayerView.mediaPlayer.pause();
                                PlayerView.playbackEnded = true;
                                PlayerView.mobilePlayState = 1;
                                this.player.stopTimer(11);
                            }
                            this.player.playedCount = 0;
                        }
                        break;
                    }
                    // The album queue uses the same logic, measured against albumSongCount.
                    case 7: {
                        if (!this.player.shuffleOn) {
                            if (!this.player.repeatOn && MediaLibrary.playingPosition < MediaLibrary.albumSongCount - 1) {
                                this.player.playNext();
                            } else if (!this.player.shuffleOn && !this.player.repeatOn && MediaLibrary.playingPosition == MediaLibrary.albumSongCount - 1) {
                                PlayerView.mediaPlayer.pause();
                                PlayerView.playbackEnded = true;
                                PlayerView.mobilePlayState = 1;
                                this.player.stopTimer(11);
                            }
                        }
                        if (this.player.shuffleOn) {
                            trackIndex = 0;
                            while (trackIndex <= MediaLibrary.albumSongCount - 1) {
                                if (PlayerView.playedFlags[trackIndex] == 1) {
                                    ++this.player.playedCount;
                                }
                                ++trackIndex;
                            }
                            if (!this.player.repeatOn && this.player.playedCount < MediaLibrary.albumSongCount - 1) {
                                PlayerView.autoRandom = true;
                                this.player.playNext();
                                PlayerView.playedFlags[MediaLibrary.queuePosition] = 1;
                            } else if (!this.player.repeatOn && this.player.playedCount == MediaLibrary.albumSongCount - 1) {
                                PlayerView.mediaPlayer.pause();
                                PlayerView.playbackEnded = true;
                                PlayerView.mobilePlayState = 1;
                                this.player.stopTimer(11);
                            }
                            this.player.playedCount = 0;
                        }
                        break;
                    }
                }
                // Only the advance path logs this line, and only in debug mode.
                if (!this.player.debugEnabled) return;
                Log.i(this.player.logTag, "nextSong() play");
            } else {
                // Replay path taken when localRepeatMode is 1: the same queue entry is started
                // again with playSong and nothing is advanced.
                switch (MediaLibrary.queueView) {
                    // Case 0 replays from MediaLibrary.paths; cases 2, 5 and 7 use queuedPaths,
                    // both at index queuePosition. Other queueView values play nothing.
                    case 0: {
                        // queuePosition must be a valid index into MediaLibrary.paths, or List.get
                        // throws IndexOutOfBoundsException.
                        this.player.playSong((String)MediaLibrary.paths.get(MediaLibrary.queuePosition));
                        break;
                    }
                    // Cases 2, 5 and 7 fall through to one shared replay from queuedPaths.
                    case 2: 
                    case 5: 
                    case 7: {
                        this.player.playSong((String)MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition));
                    }
                }
            }
        } else {
            // Only countdownSeconds 7 (previous track) or 6 (next track) moves playback; any other
            // value leaves it stopped where it ended.
            if (this.player.countdownSeconds == 7) {
                this.player.playPrevious();
            }
            if (this.player.countdownSeconds == 6) {
                this.player.playNext();
            }
            // Clearing the flag means the next completion goes through the normal path.
            this.player.hasIoError = false;
        }
    }
}
