/*
 * Holds the app's on-screen texts as String arrays, each indexed by a language number from 0 to 7
 * in the order listed below, plus three packed colour ints and two small arrays. Callers choose
 * one entry with an expression such as connect[lang]; nothing here chooses or checks the language
 * number. Longer messages are split across two or more arrays that are meant to be shown one after
 * another, so every part of a message must be read with the same index. Interface fields are
 * implicitly public, static and final, but only the array references are final: their elements can
 * still be overwritten at run time.
 */
package com.renvetro.audio.jacbr1;

import android.graphics.Color;

/**
 * A class that implements this interface can use these constants without the UiStrings prefix; any
 * other class reads them as UiStrings.name.
 */
public interface UiStrings {
	
	// 0 : Korean
	// 1 : English
	// 2 : Japanese
	// 3 : Chinese(Simplified)
	// 4 : Spanish
	// 5 : German
	// 6 : Portuguese
	// 7 : French
	
	String[] connectDevice = {"장치 연결", "Connect device", "デバイスに接続", "连接设备", "Conecte disp.", "Gerät verbinden", "Ligue dispositivo", "Lier un appareil"};
	String[] copy = {"복사", "Copy", "コピー", "复制", "Copiar", "Kopieren", "Copiar", "Copier"};
	String[] selectSource = {"기능 선택","Select source", "ソースを選択", "选择功能", "Seleccione la función", "Funktion wählen", "Seleccione a função", "Sélect. Fonction"};
	String[] selectBand = {"모드 선택","Select Band", "バンドを選択", "选择模式", "Seleccione modo", "Modus wählen", "Seleccione o modo", "Sélectionner un mode"};
	/**
	 * Index 2 is the only entry that differs from the English text.
	 */
	String[] selectTunerMode = {"Select Tuner Mode","Select Tuner Mode", "Tunerモードを選択", "Select Tuner Mode","Select Tuner Mode","Select Tuner Mode","Select Tuner Mode","Select Tuner Mode"};
	String[] scan = {"검색","Scan", "スキャン", "扫描", "Escanee", "Scannen", "Pesquise", "Analyser"};
	String[] time = {"시간","Time", "時刻 ", "时间", "Tiempo", "Zeit", "Tempo", "Heure"};
	String[] sound = {"소리","Sound", "音声", "声音", "Sonido", "Klang", "Som", "Son"};
	/**
	 * Only indexes 1 and 2 differ from sound; the other six entries match it word for word, and
	 * recTimerSource below follows the same pattern.
	 */
	String[] playTimerSource = {"소리","Source for play timer", "再生ソースの設定", "声音", "Sonido", "Klang", "Som", "Son"};
	String[] recTimerSource = {"소리","Source for rec timer", "録音ソースの設定", "声音", "Sonido", "Klang", "Som", "Son"};
	String[] timeSetting = {"시간 설정","Time setting", "時間設定", "时间设定", "Configuración de la hora", "Uhrzeiteinstellung", "Definições de Tempo", "Réglage de l'heure"};
	String[] connect = {"장치 연결","Connect", "接続", "连接", "Conectar", "Verbinden", "Ligar", "Connecter"};
	String[] powerOn = {"전원 켜기","Power On", "電源オン", "Power On", "Power On", "Power On", "Power On", "Power On"};
	String[] powerOff = {"전원 끄기","Power Off", "電源オフ", "关机", "Apagado", "Ausschalten", "Desligar", "Arrêt"};
	String[] exit = {"나가기","Exit", "終了", "退出", "Salir", "Ausgang", "Sair", "Sortie"};
	String[] selectLocation = {"위치 선택", "Select location", "保存先を選択", "选择位置", "Seleccione ubicación", "Speicherort wählen", "Seleccione Local", "Sélectionner un emplacement"};
	/**
	 * Here and in several arrays below, all eight entries hold the same word, so the result does
	 * not depend on the language index.
	 */
	String[] songs = {"Songs", "Songs", "Songs", "Songs", "Songs", "Songs", "Songs", "Songs"};
	String[] chPreset = {"CH. Preset", "CH. Preset", "CH. Preset", "CH. Preset", "CH. Preset", "CH. Preset", "CH. Preset", "CH. Preset"};
	String[] selectMode = {"Select mode", "Select mode", "モードの選択", "Select mode", "Select mode", "Select mode", "Select mode", "Select mode"};
	String[] help = {"도움말", "Help", "ヘルプ", "帮助", "Ayuda", "Hilfe", "Ajuda", "Aide"};
	String[] vibration = {"진동 효과","Vibration", "バイブレーション", "振动", "Vibración", "Vibration", "Vibração", "Vibreur"};
	String[] display = {"화면", "Display", "表示", "显示", "Pantalla", "Anzeige", "Visualizar", "Affichage"};
	String[] artist = {"Artist", "Artist", "Artist", "Artist", "Artist", "Artist", "Artist", "Artist"};
	String[] albums = {"Albums", "Albums", "Albums", "Albums", "Albums", "Albums", "Albums", "Albums"};
	String[] playlists = {"Playlists", "Playlists", "Playlists", "Playlists", "Playlists", "Playlists", "Playlists", "Playlists"};
	String[] addToPlaylist = {"재생 목록에 추가","Add To Playlist", "プレイリストの追加", "添加到播放列表", "Añadir a lista", "Zur Playliste", "Adicionar à playlist", "Ajouter à la liste"};
	String[] deletePlaylist = {"Delete Playlist","Delete Playlist", "Delete Playlist", "Delete Playlist", "Delete Playlist", "Delete Playlist", "Delete Playlist", "Delete Playlist"};
	String[] move = {"이동", "Move", "移動", "移动", "Mover", "Bew.", "Mover", "Déplacer"};
	String[] selectPlaylist = {"Select Playlist","Select Playlist","Select Playlist","Select Playlist","Select Playlist","Select Playlist","Select Playlist","Select Playlist"};
	String[] newPlaylist = {"새 재생목록", "New Playlist", "新しいリスト", "新建播放列表", "Nueva lista", "Neue Playl.", "Nova Lista", "Nouv. Liste"};
	
	/**
	 * At index 4 the text ends with "Para", which carries on in turnOnAudioHintPrefix[4] and then
	 * powerButtonHint[4]. The three lines only read as one sentence when they are shown in that
	 * order with the same index.
	 */
	String[] turnOffAudioHint = {"오디오 세트의 전원을 Off 하실 수 있습니다. ", "You can turn off the audio device. ", "オーディオ機器の電源をオフにできます。", "您可以关闭音频设备。", "Puede apagar el dispositivo de audio. Para", "Das Audiogerät kann ausgeschaltet werden.", "Pode desligar o dispositivo audio.", "Vous pouvez éteindre l'appareil audio"};
	String[] turnOnAudioHint = {"오디오 세트의 전원을 On 하실 수 있습니다. ", "You can turn on the audio device. ", "オーディオ機器の電源をオンにできます。", "You can turn on the audio device.", "You can turn on the audio device.", "You can turn on the audio device.", "You can turn on the audio device.", "You can turn on the audio device."};
	/**
	 * Read together with powerButtonHint at the same index. For index 1 the two give "To Turn on
	 * the audio device, please press " followed by "the power button on the audio device."; at
	 * index 3 this first part holds the whole sentence and the second part holds only spaces.
	 */
	String[] turnOnAudioHintPrefix = {"다시 On을 하시려면 오디오 세트의", "To Turn on the audio device, please press ", "オーディオ機器の電源をオンにするには、", "请按下音频设备上的电源按钮打开音频设备。", "encender el dispositivo de audio, por favor, pulse", "Um das Audiogerät einzuschalten, drücken ", "Para ligar o dispositivo audio, por favor", "Pour allumer l'appareil audio, appuyez sur"};
	String[] powerButtonHint = {"전원 버튼을 직접 누르셔야 합니다.", "the power button on the audio device.", "オーディオ機器の電源ボタンを押してください。", "  ", "el botón de encendido en el dispositivo de audio.", "Sie den Netzschalter am Audiogerät", "ligue o botão ligar no dispositivo audio.", " le bouton Marche/arrêt de l'appareil."};

	String[] waiting = {"연결을 기다리는 중...", "Waiting...", "お待ちください...", "正在等待...", "Esperando...", "Warten...", "A aguardar...", "Veuillez patientez..."};
	/**
	 * At index 4 this text ends with "Por favor," and continues in checkDevice[4]. checkDevice and
	 * checkStatus supply the next one or two lines of the same failure notice.
	 */
	String[] connectionFailed = {"연결 실패했습니다.", "Connection failed", "接続に失敗しました", "连接失败", "Fallo de conexión - Por favor,", "Verbindung fehlgeschlagen", "Ligação falhou", "Échec de la connexion"};
	String[] checkDevice = {"연결하시고자 하는 기기의", "Please check your device", "デバイスを確認してください", "请检查您的设备", "compruebe su dispositivo", "Bitte Gerät überprüfen" ,"Por favor verifique o" ,"Vérifiez votre appareil"};
	/**
	 * Only indexes 0 and 6 carry words; the other entries are a single space, which gives a
	 * near-blank line for those languages. Index 6 continues checkDevice[6], which ends with "Por
	 * favor verifique o".
	 */
	String[] checkStatus = {"상태를 확인해주세요", " "," " ," "," " ," " ,"seu dispositivo" ," "};
	String[] autoPowerOn = {"자동 켜짐", "Auto power on", "自動電源オン", "自动开机", "Encendido automático", "Autom. Abschalten ein", "Ligar automático", "Allumage automatique"};
	String[] autoPowerOff = {"자동 꺼짐", "Auto power off", "自動電源オフ", "自动关机", "Apagado automático", "Autom. Abschalten aus", "Desligar Automático", "Extinction automatique"};
	String[] alarmOn = {"알람 설정", "Alarm On", "アラームオン", "开启闹钟", "Alarma encendida", "Alarm Ein", "Ligar despertador", "Alarme activée"};
	String[] play = {"Play", "Play", "Play", "Play", "Play", "Play", "Play", "Play"};
	String[] rec = {"Rec", "Rec", "Rec", "Rec", "Rec", "Rec", "Rec", "Rec"};
	/**
	 * Holds the same eight entries as off below, so either array gives the same text for a given
	 * index.
	 */
	String[] offLabel = {"끄기", "Off", "オフ", "关闭", "Apagado", "Aus", "Desligar", "arrêt"};
	
	/**
	 * This and the following arrays give twelve duration labels: 10 to 90 minutes in steps of 10,
	 * then 120, 150 and 180. The number in each field name matches the number in each of its
	 * entries.
	 */
	String[] duration10Minutes = {"10 분", "10 minutes", "10 分", "10 分钟", "10 Minutos", "10 Minuten", "10 minutos", "10 minutes"};
	String[] duration20Minutes = {"20 분", "20 minutes", "20 分", "20 分钟", "20 Minutos", "20 Minuten", "20 minutos", "20 minutes"};
	String[] duration30Minutes = {"30 분", "30 minutes", "30 分", "30 分钟", "30 Minutos", "30 Minuten", "30 minutos", "30 minutes"};
	String[] duration40Minutes = {"40 분", "40 minutes", "40 分", "40 分钟", "40 Minutos", "40 Minuten", "40 minutos", "40 minutes"};
	String[] duration50Minutes = {"50 분", "50 minutes", "50 分", "50 分钟", "50 Minutos", "50 Minuten", "50 minutos", "50 minutes"};
	String[] duration60Minutes = {"60 분", "60 minutes", "60 分", "60 分钟", "60 Minutos", "60 Minuten", "60 minutos", "60 minutes"};
	String[] duration70Minutes = {"70 분", "70 minutes", "70 分", "70 分钟", "70 Minutos", "70 Minuten", "70 minutos", "70 minutes"};
	String[] duration80Minutes = {"80 분", "80 minutes", "80 分", "80 分钟", "80 Minutos", "80 Minuten", "80 minutos", "80 minutes"};
	String[] duration90Minutes = {"90 분", "90 minutes", "90 分", "90 分钟", "90 Minutos", "90 Minuten", "90 minutos", "90 minutes"};
	String[] duration120Minutes = {"120 분", "120 minutes", "120 分", "120 分钟", "120 Minutos", "120 Minuten", "120 minutos", "120 minutes"};
	String[] duration150Minutes = {"150 분", "150 minutes", "150 分", "150 分钟", "150 Minutos", "150 Minuten", "150 minutos", "150 minutes"};
	String[] duration180Minutes = {"180 분", "180 minutes", "180 分", "180 分钟", "180 Minutos", "180 Minuten", "180 minutos", "180 minutes"};
	
	/**
	 * Paired with confirmTurnOnSuffix at the same index. At index 2 this first part holds the
	 * whole question and the suffix is empty, so joining the two still reads as a single sentence.
	 */
	String[] confirmTurnOn = {"Do you want to turn on", "Do you want to turn on", "オーディオ機器の電源をオンにしますか", "Do you want to turn on", "Do you want to turn on", "Do you want to turn on", "Do you want to turn on", "Do you want to turn on"};
	String[] confirmTurnOnSuffix = {"your audio device?", "your audio device?", "", "your audio device?","your audio device?","your audio device?","your audio device?","your audio device?"};
	
	/**
	 * Paired with confirmTurnOffSuffix. Index 1 gives "Do you want to turn off" and then "your
	 * audio device?". At indexes 3, 4 and 6 the whole question sits in this array and the suffix
	 * is a single space.
	 */
	String[] confirmTurnOff = {"오디오 세트의 전원을", "Do you want to turn off", "オーディオ機器の電源をオフにしますか? ", "您想关闭音频设备吗？", "¿Desea apagar su dispositivo de audio?", "Wollen Sie das", "Quer desligar o seu dispositivo audio?", "Voulez-vous éteindre"};
	String[] confirmTurnOffSuffix = {"끄시겠습니까?", "your audio device?", " ", " ", " ", "Audiogerät ausschalten?", " ", "votre appareil audio\u00a0? "};
	
	/**
	 * At index 4 the question ends with "Si sale de la", which continues in exitAppWarning[4] and
	 * then exitAppWarningSuffix[4]. These three arrays form a single message for that language.
	 */
	String[] confirmExitApp = {"App을 종료하시겠습니까?", "Do you want to exit the app?", "アプリケーションを終了しますか?", "要退出应用软件吗？", "¿Desea salir de la aplicación? - Si sale de la", "Wollen Sie die App beenden?", "Quer sair da aplicação?", "Voulez-vous quitter l'application\u00a0?"};
	
	/**
	 * Paired with exitAppWarningSuffix at the same index. For index 1 the two give "When you exit
	 * the app, connection" and then "to your audio device will be lost".
	 */
	String[] exitAppWarning = {"종료 시 Audio Set과의", "When you exit the app, connection", "アプリケーションを終了すると、オーディオ機器", "退出应用软件时，","aplicación, se perderá la conexión a su", "Beim Beenden der App werden alle", "Quando sair da aplicação, a ligação com o", "Si vous quittez l'application, la connexion"};
	String[] exitAppWarningSuffix = {"연결이 끊어집니다.", "to your audio device will be lost", "への接続が切断されます。", "音频设备连接将消失。", "dispositivo de audio", "Verbindungen zum Audiogerät getrennt", "seu dispositivo audio vai ser perdida.", "avec votre appareil audio sera perdue."};

	String[] copyCurrentSong = {"현재 재생 곡 복사", "Copy current song", "この曲をコピー", "复制当前音乐", "Copiar canción actual", "Aktuellen Titel kopieren", "Copiar a música actual", "Copier la chanson en cours"};
	String[] copyFolder = {"폴더 복사", "Copy Folder", "フォルダーをコピー", "复制文件夹", "Copiar carpeta", "Ordner kopieren", "Copiar pasta", "Copier le dossier"};
	String[] copyAll = {"전체 복사", "Copy All", "すべてをコピー", "全部复制", "Copiar todo", "Alle kopieren", "Copiar Todos", "Tout copier"};
	String[] copying = {"복사중...", "Copying...", "コピー中...", "正在复制...", "Copiando...", "Kopieren...", "A Copiar...", "Copie en cours..."};
	/**
	 * Holds the same entries as multipleSongs further down.
	 */
	String[] songCount = {"곡", "Songs", "曲", "多个音乐", "Canciones", "Titel", "Músicas", "Chansons"};
	
	/**
	 * The French entry continues on the next source line, so this array still has eight entries
	 * and index 7 is valid.
	 */
	String[] copySuccess = {"선택한 아이템이 복사되었습니다", "The selected items are copied", "選択されたアイテムがコピーされました。", "复制选定项目", "Los elementos seleccionados se han copiado", "Die gewählten Einträge werden kopiert", "Os itens seleccionados foram copiados", 
			"Les éléments sélectionnés sont copiés."};
	String[] copyCanceled = {"복사가 취소 되었습니다.", "The copy has been canceled", "コピーがキャンセルされました。", "复制已取消", "Se ha cancelado la copia", "Der Kopiervorgang wurde abgebrochen", "A cópia foi cancelada",  "La copie a été annulée."};

	/**
	 * Same entries as scan and scanMenu, so the three arrays always give the same text for a given
	 * index.
	 */
	String[] scanAction = {"검색", "Scan", "スキャン", "扫描", "Escanee", "Scannen", "Pesquise", "Analyser"};
	String[] initialScan = {"초기 검색", "Initial scan", "初期スキャン", "初始化扫描", "Escáneo inicial", "Erster Scan", "Pesquisa inicial", "Analyse initiale"};
	String[] on = {"켜기", "On", "オン", "打开", "Encendido", "Ein", "Ligar", "Marche"};
	String[] off = {"끄기", "Off", "オフ", "关闭", "Apagado", "Aus", "Desligar", "arrêt"};

	String[] originalScreen = {"기본 해상도로 보기", "Original screen", "元の画面", "原始屏幕", "Pantalla original", "Original-Bildschirm", "Ecrã original", "Écran d'origine"};
	String[] fullScreen = {"내 기기 해상도로 확대", "Full screen", "フルスクリーン", "全屏", "Pantalla completa", "Vollbild", "Ecrã completo", "Plein écran"};

	String[] noPlaylist = {"플레이 리스트가 없습니다.", "There is no playlist", "再生リストがありません。", "无播放列表", "No hay ninguna lista de reproducción", "Keine Playliste vorhanden", "Não há lista de reprodução", "Aucune liste d'écoute"};

	/**
	 * Paired with addPlaylistHintSuffix. At indexes 1 and 3 this first part holds the whole hint
	 * and the suffix is one space. At index 4 the suffix contains "\n\n", so that language breaks
	 * onto a new paragraph before "la tecla".
	 */
	String[] addPlaylistHint = {"옵션키를 누르고 플레이리스트를","Please add playlist by pressing \"Option\" key", "「オプション」ボタンを選択して。", "请按“选项”键添加播放列表", "- Por favor, añada una lista de", "Bitte zum Hinzufügen einer Playliste", "Por favor adicione lista de reprodução", "Ajoutez une liste d'écoute en"};
	String[] addPlaylistHintSuffix = {"추가해주세요.", " ","再生リストを追 加してください。", " ","reproducción pulsando \n\nla tecla \"Opción\"","auf \"Optionen\" drücken", "ao pressionar a tecla \"Opção\"", "appuyant sur la touche \"Option\"."};

	/**
	 * Each entry holds the whole message in one string. The \n escapes become line breaks, and
	 * "\n\n" or "\n\n\n" leaves one or two blank lines between sentences.
	 */
	String[] noSongsInPlaylist = {"등록된 곡이 없습니다.\n\n\n곡 리스트에서 옵션키를 누르고\n\n플레이 리스트에 추가해 주세요.", "No Songs in currently playlist \n\nPlease go to Song list, press \"Option\"\n\n key to add songs to your playlist", "再生リストに曲がありません。\n\n\n曲リストから「オプション」\n\nボタンを選択して、再 \n\n生リストに曲を追加してください。", "当前播放列表中无音乐\n\n\n请进入歌曲列表，\n\n按“选项”键添加歌曲至播 放列表", "No existe canción alguna en la lista de\n\nreproducción actual - Por favor,\n\nentre en Lista de canciones y pulse\n\n la tecla \"Opción\" para añadir \n\ncanciones a su lista de reproducción","Keine Titel in aktueller Playliste \n\n\nZum Eintragen von Titeln in die\n\nPlayliste zur Titelliste wechseln und\n\n auf \"Optionen\" drücken", "Não existem músicas na lista de\n\nreprodução actual Por favor vá até\n\nlista de Músicas, seleccione a tecla\n\n \"Opção\" para adicionar músicas\n\nà sua lista de reprodução", "La liste d'écoute est actuellement vide.\n\nAllez dans la liste des chansons et \n\nappuyez sur la touche \"Option\" pour \n\najouter des chansons \n\nà votre liste d'écoute."};

	String[] connecting = {"연결중...", "Connecting...", "接続中...", "正在连接...", "Conexión...", "Verbinden...", "A ligar...", "Connexion..."};

	/**
	 * All entries except index 0, index 3 and the French entry are "OK".
	 */
	String[] ok = { "확인","OK", "OK", "确定", "OK", "OK", "OK", "OK" };
	String[] cancel = { "취소","Cancel", "取り消し", "取消", "Cancelar", "Abbrechen", "Cancelar", "Annuler" };
	
	/**
	 * Entry 6 is the same word as entry 6 of scan.
	 */
	String[] rescan = {"재검색", "Rescan", "再スキャン", "重新扫描", "Rescanee", "Rescan", "Pesquise", "Cherche"} ;
	String[] retry = {"재시도", "Retry", "再試行する", "重试", "Reintentar", "Nochmals","Tente de novo","Réessayer"};
	String[] close = {"닫기", "Close", "戻る", "关闭", "Cerrar", "Schl.", "Fech", "Fermer"};
	
	String[] scanMenu = {"검색", "Scan", "スキャン", "扫描", "Escanee", "Scannen", "Pesquise", "Analyser"} ;
	String[] songsTab = {"Songs", "Songs", "Songs", "Songs", "Songs", "Songs", "Songs", "Songs"};
	String[] artistTab = {"Artist", "Artist", "Artist", "Artist", "Artist", "Artist", "Artist", "Artist"};
	String[] albumsTab = {"Albums", "Albums", "Albums", "Albums", "Albums", "Albums", "Albums", "Albums"};
	String[] playlistsTab = {"Playlists", "Playlists", "Playlists", "Playlists", "Playlists", "Playlists", "Playlists", "Playlists"};
	
	String[] delete = {"삭제", "Delete", "削除", "删除", "Eliminar", "Löschen", "Apagar", "Supprimer"};
	/**
	 * Same entries as move, so the two arrays give the same text for a given index.
	 */
	String[] moveOption = {"이동", "Move", "移動", "移动", "Mover", "Bew.", "Mover", "Déplacer"};
	
	String[] timer = {"Timer", "Timer", "タイマー", "Timer", "Timer", "Timer", "Timer", "Timer"};
	/**
	 * For index 1 this yields "Program", while most other entries are words for an alarm clock.
	 */
	String[] alarmClock = {"알람", "Program", "プログラム", "闹钟", "Reloj despertador", "Wecker", "Despertador", "Réveil"};
	String[] mode = {"Mode", "Mode","モード", "Mode", "Mode", "Mode", "Mode", "Mode"};
	
	String[] onOff = {"켜기/끄기", "On/Off","オン/オフ", "打开/关闭", "Encendido/Apagado", "Ein/Aus", "Ligar/Desligar", "Marche/arrêt"};
	String[] source = {"소리", "Source","ソース", "声音", "Sonido", "Klang", "Som", "Son"};
	String[] volume = {"볼륨", "Volume","ボリュ-ム","\u97f3\uf97e", "Volumen", "Lautstärke", "Volume", "Volume"};
	
	String[] sleep = {"취침 모드", "Sleep", "スリープ", "睡眠模式", "Modo suspensión", "Ruhemodus", "Modo de Suspensão", "Mode veille"};
	String[] clockSetting = {"시간 설정", "Time setting", "時間設定", "时间设定", "Configuración de la hora", "Uhrzeiteinstellung", "Definições de Tempo", "Réglage de l'heure"};
	String[] minutes = {"분", "minutes", "分", "分钟", "Minutos", "Minuten", "minutos", "minutes"};
	
	/**
	 * Each entry is a single string; the \n escapes split it into one to three display lines. For
	 * example, index 0 has one break and gives two lines, while index 7 has two breaks and gives
	 * three lines.
	 */
	String[] usbRecordingHint = {"녹음파일 저장을 위한\nUSB를 연결해주세요",
			"Please connect a USB storage device to\nstore recorded files", 
			"録音したファイルを保存するUSB機器を接続してください。",
			"请连接USB存储设备去存储录音文件",
			"Por favor, conecte un dispositivo de\nalmacenamiento USB para almacenar los\narchivos grabados",
			"Bitte Speichern von Aufnahmedateien\nein USB-Speichergerät anschließen", 
			"Por favor ligue um dispositivo de armazenamento\nUSB para armazenar ficheiros gravados", 
			"Raccorder un périphérique de stockage USB\npour\nstocker les fichiers enregistrés."
			};
	
	String[] noDeviceConnected = {"연결 장치 없음","No Device Connected", "接続機器なし", "无设备连接", "Disp. no conectado", "Kein Gerät verbunden", "S/ disp. Ligado", "Pas d'appareil lié"};
	String[] disconnect = {"연결 끊기","Disconnect", "接続を終了", "断开", "Desconecte", "Trennen", "Desligar", "Déconnecter"};
	String[] song = {"곡","Song", "曲", "音乐", "Canción", "Titel", "Música", "Chanson"};
	/**
	 * Plural companion of song. At indexes 0 and 2 both arrays hold the same text, so those
	 * languages show one word for both singular and plural.
	 */
	String[] multipleSongs = {"곡","Songs", "曲", "多个音乐", "Canciones", "Titel", "Músicas", "Chansons"};
	/**
	 * For index 1 this yields "Set time is same".
	 */
	String[] sameTimeWarning = {"설정시간이 동일 합니다","Set time is same", "設定時刻が同じです。", "设置时间相同", "El tiempo de configuarción es el mismo.", "Eingestellte Uhrzeit ist gleich", "Definir o tempo é igual", "Les heures choisies sont identiques"};
	
	String[] currentlyPlayingSong = {"현재 재생중인 곡입니다.","Currently playing song", "再生中の曲", "当前播放歌曲", "Canción actualmente reproduciéndose", "Aktueller Wiedergabetitel", "A reproduzir canção", "Chanson en cours de lecture"};
	String[] appRunning = {"App이 실행되었습니다","App is running now", "アプリの実行中です。", "应用正在运行", "La aplicación se está ejecutando", "App wird ausgeführt", "Aplicação a ser executado ", "Application en cours d'exécution"};
	
	/**
	 * Color.rgb packs the channels into an ARGB int with alpha fixed at 255. Here 255, 255, 255
	 * becomes 0xFFFFFFFF, which as a Java int is -1.
	 */
	int colorWhite = Color.rgb(255, 255, 255);
	/**
	 * 211 is 0xD3, so the packed value is 0xFFD3D3D3, opaque light gray.
	 */
	int colorLightGray = Color.rgb(211, 211, 211);
	/**
	 * 191, 212 and 254 are 0xBF, 0xD4 and 0xFE, so the packed value is 0xFFBFD4FE, opaque light
	 * blue.
	 */
	int colorLightBlue = Color.rgb(191, 212, 254);
	
	/**
	 * A three-element double array whose elements all start at 0. The reference is final but the
	 * elements are not, so a value written through UiStrings.sharedValues is seen by every reader
	 * in the process. Its length stays 3, so only indexes 0 to 2 are valid.
	 */
	double[] sharedValues = {0,0,0};
	/**
	 * A two-entry String array, so only indexes 0 and 1 are valid, unlike the eight-entry text
	 * arrays above.
	 */
	String[] emptyStrings = {"",""};

	}
