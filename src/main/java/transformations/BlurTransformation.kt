package transformations

/** The play screen's blurred background: glide-transformations' blur (radius, default sampling). */
typealias BlurTransformation = jp.wasabeef.glide.transformations.BlurTransformation
