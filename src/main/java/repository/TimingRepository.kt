package repository

/**
 * The timing screen's store, handed to its presenter; the screen keeps its measurements in the
 * presenter and reads nothing from here yet.
 */
class TimingRepository
