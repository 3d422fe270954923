/*
 * Declares one method that receives a list of RadioModel entries, on top of what BaseEvents
 * requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.RadioModel;

import java.util.List;

public interface RadioResponseEvents extends BaseEvents {
    void getRadioResponse(List<RadioModel> sources);
}
