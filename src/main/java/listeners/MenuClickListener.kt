package listeners

typealias MenuClickListener = app.common.MoreClickListener
