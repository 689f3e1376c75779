package app.metadata

typealias SongMetadata = app.model.SongMetadata
