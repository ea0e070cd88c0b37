// Stand-in for the SenseTime card-scan result base type (com.sensetime.card.Card).
package com.sensetime.card;

import java.io.Serializable;

public abstract class Card implements Serializable {
}
