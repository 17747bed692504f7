package unnamed

/** The praise guide of a flavour of the app, as its strategy hands it out (PraiseGuideStrategy.getPraiseGuide). */
interface PraiseGuideHandler
