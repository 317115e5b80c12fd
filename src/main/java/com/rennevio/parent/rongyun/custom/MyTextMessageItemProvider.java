/*
 * Registers the inherited text-message rendering for TextMessage with its own display flags:
 * centered horizontally, no portrait, and summaries without the sender's name.
 */
package com.rennevio.parent.rongyun.custom;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.message.TextMessage;

@ProviderTag(
        messageContent = TextMessage.class,
        showSummaryWithName = false,
        centerInHorizontal = true,
        showPortrait = false)
public class MyTextMessageItemProvider extends TextMessageItemProvider {
}
