/*
 * Turns a JSON object into AppSettings with help from a parse context; may throw JSONException.
 */
package app.json;

import settings.AppSettings;

import parsing.ParseContext;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonModelParser {

    AppSettings parse(ParseContext parseContext, JSONObject jsonObject) throws JSONException;

}
