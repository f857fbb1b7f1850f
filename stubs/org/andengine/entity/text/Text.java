package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Text: a string in a font. Nothing is drawn. */
public class Text extends Entity {
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
                final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mText = pText;
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(final CharSequence pText) {
        // No length check; AndEngine throws if longer than the constructed text.
        mText = pText;
    }
}
