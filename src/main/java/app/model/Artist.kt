package app.model

typealias Artist = com.selrabex.musicplayer.customclass.Artist
