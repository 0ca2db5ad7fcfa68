package com.solmelio.gansu.common.utils;

/**
 * The image loader under the name its users import; see
 * {@link com.solmelio.gansu.common.util.ImageLoader2}.
 */
public class ImageLoader2 extends com.solmelio.gansu.common.util.ImageLoader2 {
}
