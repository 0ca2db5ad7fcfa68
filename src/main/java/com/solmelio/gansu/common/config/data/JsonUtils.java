package com.solmelio.gansu.common.config.data;

/**
 * The JSON helpers under the name this package's users import; see
 * {@link com.solmelio.gansu.common.config.json.JsonUtils}.
 */
public class JsonUtils extends com.solmelio.gansu.common.config.json.JsonUtils {
}
