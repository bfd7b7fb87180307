package com.melnelix.ui.media;

public final class R {
  private R() {
  }

  public static final class style {
    public static final int Theme_Adr_MediaViewer = 2131952240;

    public static final int Theme_Adr_MediaViewer_PdfActionBarIcons = 2131952241;

    public static final int Theme_Adr_MediaViewer_PdfToolbar = 2131952242;

    private style() {
    }
  }
}
