package app.obrafen

/**
 * The web site of a project: the cooperative's new-build site (ONH), or its builder's (OBW).
 */
enum class ObosWebUrlType {
    ONH,
    OBW,
}
